/*
 * Groups startup content (banners, projects, courses, agreements, start advert, Android app
 * details) into one immutable value.
 */
package com.velnolix.common.bean

/**
 * Every field defaults to null, so callers must null-check each one.
 */
data class StartDto(
    val api: Map<String, String>? = null,
    val banner: List<ImageDto>? = null,
    val project: List<Project>? = null,
    val recommendProject: List<RecommendProject>? = null,
    val freeKe: List<Course>? = null,
    val recommendKe: List<Course>? = null,
    val agreement: Map<String, String>? = null,
    val startAdvert: ImageDto? = null,
    val android: AppDto? = null
)
