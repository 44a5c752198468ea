/*
 * Holds one list cell's icon, texts and selection flag, and tags it with item type 1.
 */
package com.drabevan.external.model.entity

data class CommonCellBean(
    var leftRes:Int = 0,
    var leftResName:String = "",
    var leftMainText:String = "",
    var leftSubText:String = "",
    var rightText:String = "",
    var isSelect:Boolean = false,
    var rightType:Int = 3
): RecycleActionBean() {
    override var itemType: Int = 1
}
