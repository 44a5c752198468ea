/*
 * Forwards client id reports to a strategy set through setPushReportStrategy. Until one is set, or
 * after clearInstance replaces the singleton, pushClientId calls are silently dropped.
 */
package com.drabevan.api.push

class PushReport private constructor() : IPushReport {
    private var iPushReport: IPushReport? = null
    override fun pushClientId(clientId: String) {
        iPushReport?.pushClientId(clientId)
    }

    fun setPushReportStrategy(iPushReport: IPushReport) {
        this.iPushReport = iPushReport
    }

    companion object {
        @Volatile
        private var instance: PushReport? = null

        @JvmStatic
        fun getInstance(): PushReport {
            return instance ?: synchronized(this) {
                instance ?: PushReport().also { instance = it }
            }
        }

        @JvmStatic
        fun clearInstance() {
            instance = null
        }
    }
}
