/*
 * Turns a floor type string into a fresh adapter. Each call builds a new instance, so two floors
 * of the same type never share one adapter. Every known type maps to exactly one adapter class.
 */
package com.syririx.dynamicpage.adapter

import com.syririx.dynamicpage.adapter.base.BaseDelegateAdapter
import com.syririx.dynamicpage.adapter.base.NetErrorAdapter

/**
 * Maps a floor's keyValue to a new instance of the @Adapter class that shows it; the type strings
 * are the ones the adapters pass to BaseDelegateAdapter.
 */
object DynamicBind {

    /**
     * A new adapter for type, or null for a type no adapter shows (e.g. "homeTable").
     */
    fun getAdapter(type: String?): BaseDelegateAdapter<*>? {
        // Matching is exact and case-sensitive, so "Title" gives a TitleAdapter but "title" falls
        // to else. A null type also falls to else and returns null rather than throwing, so the
        // caller must handle a null result.
        return when (type) {
            "backAdapter" -> BackAdapter()
            "banner" -> BannerAdapter()
            "netError" -> NetErrorAdapter()
            "gridHon3StrokeBt" -> GridHon3BtAdapter()
            "GridHon4" -> GridHon4Adapter()
            "hon2HeaderTitle" -> Hon2HeaderTitleAdapter()
            "hon2line3WithTitle" -> Hon2Line3TitleAdapter()
            "hon2SmallImgTitle" -> Hon2SmallImgTitleAdapter()
            "honBtnWithStr" -> HonBtnWithStrAdapter()
            "hon3withTitle" -> HonCourseAdapter()
            "hon3NoTitle" -> HonCourseNoTitleAdapter()
            "HonImageMore" -> HonImageMoreAdapter()
            "Image" -> ImageAdapter()
            "priceCourse" -> PriceCourseAdapter()
            "SellingCourse" -> SellingCourseAdapter()
            "Title" -> TitleAdapter()
            else -> null
        }
    }
}
