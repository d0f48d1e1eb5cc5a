package com.syririx.live.manager

class NetSpeed {

    /**
     * Bytes received and sent; both start at zero.
     */
    var rxBytes: Long = 0L
    var txBytes: Long = 0L
}
