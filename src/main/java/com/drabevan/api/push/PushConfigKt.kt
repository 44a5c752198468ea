/*
 * Creates one high-importance notification channel from a PushConfig on Android 8 (API 26) and
 * above, with red lights and a vibration pattern enabled; on older versions it does nothing.
 */
@file:JvmName("PushConfigKt")

package com.drabevan.api.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build

/**
 * android8 api中，在显示通知前，必须设置一个NotificationChannel，用于配置一些通知属性，例如省、震动、Led灯等。
 */
fun initNotificationChannel(
    context : Context,
    config : PushConfig
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // require throws IllegalArgumentException before any system call, so a config built
        // without channelId or channelName fails here instead of producing an unnamed channel.
        require(!config.channelId.isBlank()) { "channelId must not be null or blank" }
        require(!config.channelName.isBlank()) { "channelName must not be null or blank" }
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = config.channelId
        val channelName = config.channelName
        val description = config.description
        val importance: Int = NotificationManager.IMPORTANCE_HIGH
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = description
        //设置通知出现时的闪灯（如果 android 设备支持的话）
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        //设置通知出现时的震动（如果 android 设备支持的话）
        notificationChannel.enableVibration(true)
        // Per the Android API, entries alternate off and on durations in milliseconds, starting
        // with the wait before the first vibration.
        notificationChannel.vibrationPattern = longArrayOf(
            100,
            200,
            300,
            400,
            500,
            400,
            300,
            200,
            400
        )
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
