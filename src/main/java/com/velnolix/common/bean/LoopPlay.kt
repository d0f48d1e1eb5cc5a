/*
 * Pairs two mutable Long ids, cid and vid, both defaulting to 0.
 */
package com.velnolix.common.bean

data class LoopPlay(
        var cid: Long = 0,
        var vid: Long = 0
)
