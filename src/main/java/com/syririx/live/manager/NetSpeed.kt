package com.syririx.live.manager

class NetSpeed {

    /**
     * Kilobytes received by the last sample, and that sample's time in milliseconds; both start
     * at zero.
     */
    var rxKilobytes: Long = 0L
    var sampleTime: Long = 0L
}
