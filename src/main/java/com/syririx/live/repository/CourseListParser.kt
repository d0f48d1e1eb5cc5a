package com.syririx.live.repository

import com.velnolix.common.bean.Course
import com.velnolix.net.entity.base.ApiPagerResponse
import com.velnolix.net.parser.ResponseParser

/**
 *
 *课程分页列表的解析
 */

class CourseListParser : ResponseParser<ApiPagerResponse<Course>>()
