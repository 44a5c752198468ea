/*
 * Describes one queued window for the scheduler: the window itself, its priority, whether it may
 * be shown yet, and keys used to tell entries apart. Values are set through the Builder and copied
 * once at construction. The fields stay mutable so the scheduler can later attach a window or mark
 * the entry showable.
 */
package com.drabevan.commonui.dialog.prioty

class WindowParams(private val builder: Builder){
    var window: IWindow? = null

    /**
     * The -1 here is always overwritten; a built entry gets the Builder's priority, which defaults
     * to 0.
     */
    var priority: Int = -1

    var type: WindowType? = null

    var isCanShow: Boolean = false

    var name: String = ""

    var uuid: String=""

    /**
     * Among entries with the same priority, the scheduler targets the one with the highest
     * showOrder.
     */
    var showOrder = -1

    init {
        this.window = builder.window
        this.priority = builder.priority
        this.type = builder.type
        this.isCanShow = builder.isCanShow
        this.name = builder.name
        this.uuid = builder.uuid
        this.showOrder = builder.showOrder
    }

    class Builder {
        internal var window: IWindow? = null
        internal var priority = 0
        internal var type: WindowType? = null
        internal var isCanShow: Boolean = false
        internal var name = ""
        internal var uuid=""
        internal var showOrder=-1

        fun window(window: IWindow?): Builder {
            this.window = window
            return this
        }

        fun showOrder(showOrder:Int):Builder{
            this.showOrder=showOrder
            return this
        }

        fun priority(priority: Int): Builder {
            this.priority = priority
            return this
        }

        fun type(type: WindowType?): Builder {
            this.type = type
            return this
        }

        fun canShow(canShow: Boolean): Builder {
            isCanShow = canShow
            return this
        }

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun uuid(uuid:String):Builder{
            this.uuid=uuid
            return this
        }

        fun build(): WindowParams {
            return WindowParams(this)
        }
    }
}
