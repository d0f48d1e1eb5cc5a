/*
 * Subclasses JzvdStd, passing null to its constructor, through a protected constructor.
 */
package com.syririx.live.view.jiaozi

import cn.jzvd.JzvdStd

class FullVideoView protected constructor() : JzvdStd(null)
