/*
 * Holds the integer view-type ids shared by beans and item providers; each value must be unique,
 * because the adapter picks a provider by matching these numbers.
 */
package com.drabevan.moudle.access.base.adapter

object ItemTypeConstant {
    const val TYPE_LIFT_HELPER = 0
    const val TYPE_COMMON_CELL = 1
    const val TYPE_SPACE = 2
    const val TYPE_IFTTT_TITLE = 3
    const val TYPE_IFTTT_CELL_ACTION = 4
    const val TYPE_IFTTT_CELL_TRIGGER = 5
    const val TYPE_IFTTT_CELL_ADD = 6
    const val TYPE_CENTER_ITEM = 7
    const val TYPE_IFTTT_SCENE_ITME = 8
    const val TYPE_IFTTT_AUTOMATION_ITME = 9
    const val TYPE_ICON_SELECT = 10


}
