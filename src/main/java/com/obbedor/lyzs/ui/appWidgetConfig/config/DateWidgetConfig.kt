/*
 * Holds three settings for a date widget (time, bgData, fontColor) and carries them between
 * Android components as a Parcelable. Equality and hashing cover all three fields, so two configs
 * with the same values compare equal and hash alike. writeToParcel and CREATOR.createFromParcel
 * must keep the same field order: time as a long, then bgData, then fontColor.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.config

import android.os.Parcel
import android.os.Parcelable

class DateWidgetConfig : Parcelable {
    var time: Long = 0
    var bgData: String = ""
    var fontColor: String = ""

    constructor(
        time: Long,
        bgData: String,
        fontColor: String,
    ) {
        this.time = time
        this.bgData = bgData
        this.fontColor = fontColor
    }

    /**
     * Combines the field hashes in the same order equals compares them, multiplying by 31 at each
     * step.
     */
    override fun hashCode(): Int {
        var result = time.hashCode()
        result = result * 31 + bgData.hashCode()
        result = result * 31 + fontColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "DateWidgetConfig(time=$time, bgData=$bgData, fontColor=$fontColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateWidgetConfig) return false
        if (time != other.time) return false
        if (bgData != other.bgData) return false
        if (fontColor != other.fontColor) return false
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(time)
        out.writeString(bgData)
        out.writeString(fontColor)
    }

    companion object CREATOR : Parcelable.Creator<DateWidgetConfig>{
        override fun createFromParcel(parcel: Parcel): DateWidgetConfig {
            val time =  parcel.readLong()
            val bgData =  parcel.readString()
            val fontColor =  parcel.readString()
            // The !! throws NullPointerException if either string read back is null; writeToParcel
            // writes only non-null Strings, since both fields are declared non-null.
            return DateWidgetConfig(time, bgData!!, fontColor!!)
        }

        override fun newArray(size: Int): Array<DateWidgetConfig?> {
            return arrayOfNulls(size)
        }

    }
}
