package com.sylera.pocketradio.screens

import com.sylera.pocketradio.http.ApiUtil

/** ApiUtil keeps its first ApiSet for the process: drop it so the next call reads app.server anew. */
fun resetApi() {
    ApiUtil::class.java.getDeclaredField("mApiSet").apply { isAccessible = true }.set(null, null)
    ApiUtil.getBaseUrl()
}

/** The upload manager is a process singleton: drop its store handle and last report so a test starts clean. */
fun resetStepUpload() {
    val m = com.sylera.pocketradio.manage.ExerciseStepUploadManager.getInstance()
    for (name in listOf("stepDataDao", "reportSportInfoParmCache")) {
        m.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(m, null)
    }
    com.blankj.utilcode.util.SPUtils.getInstance().remove("reportSportInfoParmCache")
}
