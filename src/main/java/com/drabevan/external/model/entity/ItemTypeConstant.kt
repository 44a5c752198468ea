package com.drabevan.external.model.entity

/**
 * Values run 0x00 to 0x0A and must stay distinct, because they share one item-type space.
 */
object  ItemTypeConstant {
    /**
     * the Item decoration type of the life helper module
     * */
    const val TYPE_LIFT_HELPER=0x00
    const val TYPE_COMMON_CELL=0x01
    const val TYPE_SPACE=0x02
    const val TYPE_IFTTT_TITLE=0x03
    //action cell
    const val TYPE_IFTTT_CELL_ACTION=0x04
    //condition cell
    const val TYPE_IFTTT_CELL_TRIGGER=0x05
    //add cell
    const val TYPE_IFTTT_CELL_ADD=0x06
    const val TYPE_CENTER_ITEM=0x07
    //scene cell of ifttt
    const val TYPE_IFTTT_SCENE_ITME=0x08
    const val TYPE_IFTTT_AUTOMATION_ITME=0x09
    const val TYPE_ICON_SELECT=0x0A
}
