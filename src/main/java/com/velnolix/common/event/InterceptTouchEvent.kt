package com.velnolix.common.event

/**
 * 设置是否拦截点击事件
 */
data class InterceptTouchEvent(var disallowIntercept: Boolean)
