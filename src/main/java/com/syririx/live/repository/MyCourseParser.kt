package com.syririx.live.repository

import com.velnolix.common.bean.Course
import com.velnolix.net.parser.ResponseParser

/**
 *
 *我的课程列表的解析
 */
class MyCourseParser : ResponseParser<List<Course>>()
