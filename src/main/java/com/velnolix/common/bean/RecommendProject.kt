package com.velnolix.common.bean

/**
 * 推荐项目
 * pid : 项目ID
 * title : 项目名称
 */
data class RecommendProject(
        val pid: String,
        val title: String,
        val icon: String
)
