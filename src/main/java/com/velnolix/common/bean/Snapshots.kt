/*
 * Holds the snapshot list as a required String array with no default.
 */
package com.velnolix.common.bean

data class Snapshots(
        /**
         * 快照列表
         */
        var snapshot: Array<String>
)
