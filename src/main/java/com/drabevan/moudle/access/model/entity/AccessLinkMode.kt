package com.drabevan.moudle.access.model.entity

/**
 * 接入模式
 * @property accessNetTitle String
 * @property accessModeId String
 * @property accessSort Int
 * @constructor
 */
data class AccessLinkMode(val accessNetTitle: String = "",
                     val accessModeId: String = "",
                     val accessSort: Int = 0)
