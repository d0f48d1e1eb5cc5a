package com.syririx.live.repository

import com.velnolix.common.bean.Course
import com.velnolix.net.parser.ResponseParser

/**
 *
 *详情的解析
 */
class CourseDetailParser : ResponseParser<Course>()
