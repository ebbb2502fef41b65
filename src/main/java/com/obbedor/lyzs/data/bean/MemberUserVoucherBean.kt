/*
 * Makes MemberUserVoucherBean parcelable for Android. writeToParcel writes every field in
 * declaration order, and MemberUserVoucherBeanCreator.createFromParcel reads them back in that
 * same order. No field is nullable, so no presence flags are written, and adding or reordering a
 * field means changing both methods together.
 */
package com.obbedor.lyzs.data.bean

import android.os.Parcel
import android.os.Parcelable

data class MemberUserVoucherBean(
    var retainType: Int = 0,
    val guideCopywriting: String = "",
    val voucherId: Long = 0,
    val voucherType: Int = 0,
    val sourceType: Int = 0,
    val voucherDiscount: Int = 0,
    val availablePackage: String = "",
    val voucherStartTime: String = "",
    val voucherEndTime: String = "",
    val serverTime: String = "",
) : Parcelable {
    companion object {
        /**
         * Exposed as a static field so the Android framework can find it by name when it recreates
         * the bean.
         */
        @JvmField
        final val CREATOR: Parcelable.Creator<MemberUserVoucherBean> = MemberUserVoucherBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(retainType)
        out.writeString(guideCopywriting)
        // voucherId is the only long, so the read side must call readLong at this same position.
        out.writeLong(voucherId)
        out.writeInt(voucherType)
        out.writeInt(sourceType)
        out.writeInt(voucherDiscount)
        out.writeString(availablePackage)
        out.writeString(voucherStartTime)
        out.writeString(voucherEndTime)
        out.writeString(serverTime)
    }

    class MemberUserVoucherBeanCreator : Parcelable.Creator<MemberUserVoucherBean> {
        override fun createFromParcel(parcel: Parcel): MemberUserVoucherBean {
            return MemberUserVoucherBean(
                    parcel.readInt(),
                    parcel.readString()!!,/*guideCopywriting*/
                    parcel.readLong(),/*voucherId*/
                    parcel.readInt(), /*voucherType*/
                    parcel.readInt(), /*sourceType*/
                    parcel.readInt(), /*voucherDiscount*/
                    parcel.readString()!!,/*availablePackage*/
                    parcel.readString()!!,/*voucherStartTime*/
                    parcel.readString()!!,/*voucherEndTime*/
                    parcel.readString()!!/*serverTime*/
                )
        }

        override fun newArray(size: Int): Array<MemberUserVoucherBean?> {
            return arrayOfNulls(size)
        }
    }
}
