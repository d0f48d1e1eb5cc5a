package com.velnolix.common.net

object MyUrl {
    @JvmField
    val endpoints = mapOf(
        "LOGIN" to "schoolStuMobilePasswdLogin",
        "LOGIN_STATUS" to "schoolStuLoginStatus",
        "RESET_PASSWORD" to "schoolStuResetPasswdByMobileCode",
        "SEND_CODE" to "schoolAliSendMobileCode",
        "MY_COURSE" to "schoolStuMyKe",
        "PLAY_VERITY" to "schoolAliGetVideoPlayAuth",
        "COURSE_LIST" to "schoolKeList",
        "COURSE_DETAIL" to "schoolKeDetail",
        "STUDY_RECORD" to "schoolStuReportLearnRecord",
    )
}
