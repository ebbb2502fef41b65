/*
 * Lets EmojiResData travel through Android Parcels. writeToParcel writes the fields in a fixed
 * order, and EmojiResDataCreator.createFromParcel reads them back in that same order, so the two
 * must change together. Nullable Int fields go out as a presence flag followed by the value, while
 * the strings, the string array and the string list use Parcel's own null handling.
 */
package com.obbedor.lyzs.data.bean

import android.os.Parcel
import android.os.Parcelable

data class EmojiResData(
    val id: Int?,
    val code: String?,
    val title: String?,
    val image: String?,
    val imageList: Array<String>?,
    val sort: Int?,
    val status: Int?,
    val createTime: String?,
    val updateTime: String?,
    var themeList: MutableList<String>? = null,
) : Parcelable {

    companion object {
        @JvmField
        final val CREATOR: Parcelable.Creator<EmojiResData> = EmojiResDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class EmojiResDataCreator : Parcelable.Creator<EmojiResData> {
        override fun createFromParcel(parcel: Parcel): EmojiResData {
            return EmojiResData(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString(),/*code*/
                parcel.readString(),/*title*/
                parcel.readString(),/*image*/
                parcel.createStringArray(),/*imageList*/
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, /*sort*/
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, /*status*/
                parcel.readString(),/*createTime*/
                parcel.readString(),/*updateTime*/
                parcel.createStringArrayList()/*themeList*/
            )
        }

        override fun newArray(size: Int): Array<EmojiResData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id = 7 writes the ints 1 then 7, while a null id writes a single 0, which
        // the flag check in createFromParcel expects.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        /*code*/
        out.writeString(code)
        /*title*/
        out.writeString(title)
        /*image*/
        out.writeString(image)
        /*imageList*/
        out.writeStringArray(imageList)
        if (sort == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sort)
        }
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
        /*createTime*/
        out.writeString(createTime)
        /*updateTime*/
        out.writeString(updateTime)
        // Written last, so it must stay the last read in createFromParcel; a null list reads back
        // as null.
        out.writeStringList(themeList)
    }
}
