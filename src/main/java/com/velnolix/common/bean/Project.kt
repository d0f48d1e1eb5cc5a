package com.velnolix.common.bean

/**
 * 项目简单信息
 * pid : 项目ID
 * title : 项目名称
 */
data class Project(
        var pid: String,
        var title: String? = null,
        var child: List<Project>? = null
)
