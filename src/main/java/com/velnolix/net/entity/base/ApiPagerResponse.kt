/*
 * Holds one page's items and the numbers that decide whether more pages follow.
 */
package com.velnolix.net.entity.base

/**
 * One page of a list: the server's data {"list": [...], "page": 1, "limit": 10, "total": 42}.
 */
data class ApiPagerResponse<T>(
    val list: ArrayList<T> = arrayListOf(),
    val page: Int = 1,
    val limit: Int = 10,
    val total: Int = 0,
) {
    /** The first page replaces what a list shows; later pages are appended. */
    val isRefresh: Boolean get() = page == 1

    /**
     * Example: page 2 with limit 10 and total 12 gives 20 < 12, false, so there are no more pages.
     * Page 1 gives 10 < 12, true.
     */
    fun hasMore(): Boolean = page * limit < total
}
