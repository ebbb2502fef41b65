/*
 * Holds a purchasable VIP package with its prices and flags, and makes it Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel and createFromParcel must keep the same field order,
 * since the parcel carries no field names.
 */
package com.obbedor.lyzs.ui.vip

import android.os.Parcel
import android.os.Parcelable

data class VipPackage(
    val id: Int,
    val name: String,
    val packageType: Int,
    val originalPrice: Float,
    val currentPrice: Float,
    val dayPrice: Float,
    val mostSelect: Boolean,
    val countdown: Int?,
    val remark: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(packageType)
        parcel.writeFloat(originalPrice)
        parcel.writeFloat(currentPrice)
        parcel.writeFloat(dayPrice)
        parcel.writeInt(if (mostSelect) 1 else 0)
        // A null countdown is written as a single 0. Otherwise a 1 flag comes before the value, so
        // a countdown of 30 writes 1 then 30.
        if (countdown == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countdown)
        }
        parcel.writeString(remark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipPackage> {
        /**
         * The name is read with !! because writeToParcel always writes a non-null name.
         */
        override fun createFromParcel(parcel: Parcel): VipPackage {
            return VipPackage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VipPackage?> {
            return arrayOfNulls(size)
        }
    }
}
