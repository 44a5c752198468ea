/*
 * Carries a nullable title and value through a Parcel. writeToParcel writes title then value, and
 * Creator reads them back in that same order, so the two must stay in step.
 */
package com.drabevan.commonui.dialog

import android.os.Parcel
import android.os.Parcelable

data class ActionSheetEntity(
    var title: String?,
    var value: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Parcelable unmarshalling looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActionSheetEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ActionSheetEntity> {
        override fun createFromParcel(parcel: Parcel): ActionSheetEntity {
            return ActionSheetEntity(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ActionSheetEntity?> {
            return arrayOfNulls(size)
        }
    }
}
