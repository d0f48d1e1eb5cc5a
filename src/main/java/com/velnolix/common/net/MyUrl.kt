package com.velnolix.common.net

object MyUrl {
    /**
     * The server the start configuration comes from, e.g. "http://127.0.0.1:8080"; null: the app's own
     * defaults. Set from the system property tongguan.server or by the program that hosts the app.
     */
    @JvmField
    var server: String? = System.getProperty("tongguan.server")

    @JvmField
    val endpoints = mutableMapOf(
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
