/*
 * Holds the notification channel settings that initNotificationChannel reads. Builder collects
 * values through chained setters, each returning the same builder, and build copies them into a
 * new PushConfig. Strings that are never set stay empty and the icon stays -1. An empty channelId
 * or channelName is rejected on Android 8 and above when the channel is created.
 */
package com.drabevan.api.push

class PushConfig internal constructor(builder: Companion.Builder) {

    private val builder: Companion.Builder
    var channelId: String
    var notificationIcon: Int
    var description: String
    var channelName: String

    companion object {
        fun builder(): Builder {
            return Builder()
        }

        class Builder() {
            //android8 通道必须设置，其他版本可以不设置
            var channelId = ""

            //android8 通道必须设置，其他版本可以不设置
            var channelName = ""

            var description = ""
            var notificationIcon = -1
            fun channelId(channelId: String): Builder {
                this.channelId = channelId
                return this
            }

            fun channelName(channelName: String): Builder {
                this.channelName = channelName
                return this
            }

            fun description(description: String): Builder {
                this.description = description
                return this
            }

            fun notificationIcon(notificationIcon: Int): Builder {
                this.notificationIcon = notificationIcon
                return this
            }

            fun build(): PushConfig {
                return PushConfig(this)
            }
        }
    }

    init {
        this.builder = builder
        // Values are copied once here, so changing the builder after build does not reach this
        // config, though the config's own fields stay writable.
        channelId = builder.channelId
        notificationIcon = builder.notificationIcon
        description = builder.description
        channelName = builder.channelName
    }
}
