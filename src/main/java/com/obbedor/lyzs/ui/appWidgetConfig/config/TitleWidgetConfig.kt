/*
 * Holds four settings for a title widget (title, time, bgData, fontColor) and carries them between
 * Android components as a Parcelable. Equality and hashing use all four fields. The parcel order
 * is title, time, bgData, fontColor, which differs from the constructor's argument order, so a
 * change on one side of the parcel code must be matched on the other.
 */
package com.obbedor.lyzs.ui.appWidgetConfig.config

import android.os.Parcel
import android.os.Parcelable

class TitleWidgetConfig : Parcelable {
    var title: String = ""
    var time: Long = 0
    var bgData: String = ""
    var fontColor: String = ""

    constructor(
        time: Long,
        title: String,
        bgData: String,
        fontColor: String,
    ) {
        this.time = time
        this.title = title
        this.bgData = bgData
        this.fontColor = fontColor
    }

    /**
     * Starts from title rather than time, following the field declaration order; each further
     * field is folded in with a multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + time.hashCode()
        result = result * 31 + bgData.hashCode()
        result = result * 31 + fontColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleWidgetConfig(title=$title, time=$time, bgData=$bgData, fontColor=$fontColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleWidgetConfig) return false
        if (title != other.title) return false
        if (time != other.time) return false
        if (bgData != other.bgData) return false
        if (fontColor != other.fontColor) return false
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The title goes first here, though the constructor takes time first; createFromParcel
        // reads in this same order.
        out.writeString(title)
        out.writeLong(time)
        out.writeString(bgData)
        out.writeString(fontColor)
    }

    companion object CREATOR : Parcelable.Creator<TitleWidgetConfig>{
        override fun createFromParcel(parcel: Parcel): TitleWidgetConfig {
            val title = parcel.readString()
            val time =  parcel.readLong()
            val bgData =  parcel.readString()
            val fontColor =  parcel.readString()
            // Arguments are reordered to fit the constructor, which takes time before title; the
            // !! throws if a null string was read.
            return TitleWidgetConfig(time, title!!, bgData!!, fontColor!!)
        }

        override fun newArray(size: Int): Array<TitleWidgetConfig?> {
            return arrayOfNulls(size)
        }

    }
}
