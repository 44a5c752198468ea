/*
 * Mutable gateway record whose two helper methods read integer flags as booleans.
 */
package com.drabevan.moudle.access.model.entity

data class SupportGatewayInfo(
    var positionId: String? = "",
    var did: String? = "",
    var state: Int = 0,
    var deviceName: String? = "",
    var model: String? = "",
    var lowVersion: Boolean = false,
    var bindTimeout:Int=60,
    var supportRecognize: Int = 0,
    var xcode: String? = ""
) {
    /**
     * Only exactly 1 counts as true; the default 0 or any other value gives false.
     */
    fun isOnline(): Boolean = state == 1
    fun supportRecognize(): Boolean {
        return supportRecognize == 1
    }
}
