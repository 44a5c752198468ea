/*
 * Turns Android permission names into readable group labels for display. transformText goes
 * through the permissions in order and replaces each with the label of the first group that
 * contains it. A LinkedHashSet drops repeated labels while keeping first-seen order.
 */
package com.drabevan.external.utils

import android.Manifest
import android.content.Context

object PermissionUtils {

    /**
     * Groups are searched in this list's order, and a permission listed in no set is shown under
     * its own name.
     */
    private val GROUPS: List<Pair<String, Set<String>>> = listOf(
        "Calendar" to setOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR),
        "Camera" to setOf(Manifest.permission.CAMERA),
        "Accounts/Contacts" to setOf(
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS
        ),
        "Location" to setOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ),
        "Microphone" to setOf(Manifest.permission.RECORD_AUDIO),
        "Phone" to setOf(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
            Manifest.permission.PROCESS_OUTGOING_CALLS
        ),
        "Body Sensors" to setOf(Manifest.permission.BODY_SENSORS),
        "SMS" to setOf(
            Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS
        ),
        "Storage" to setOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    )

    /**
     * The permission groups' labels, once each, in the order the permissions come; a permission
     * outside the known groups keeps its own name.
     */
    @JvmStatic
    fun transformText(context: Context, permissions: List<String>): List<String> {
        val labels = LinkedHashSet<String>()
        for (permission in permissions) {
            // [CAMERA, READ_CONTACTS, GET_ACCOUNTS, "x.y"] gives "Camera", "Accounts/Contacts"
            // only once, then "x.y".
            labels.add(GROUPS.firstOrNull { permission in it.second }?.first ?: permission)
        }
        // An empty input gives an empty list.
        return labels.toList()
    }
}
