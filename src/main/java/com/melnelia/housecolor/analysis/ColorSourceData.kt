/*
 * Parcelable value holding a source string, an integer location and a category. It is written to
 * and read from a Parcel in that field order, and equality covers all three fields.
 */
package com.melnelia.housecolor.analysis

import android.os.Parcel
import android.os.Parcelable

/*
 * 颜色取值数据
 */
class ColorSourceData(val source: String, val location: Int, val category: String) : Parcelable {

    /**
     * The two-argument form leaves category empty, and location defaults to 0.
     */
    constructor(source: String, location: Int = 0) : this(source, location, "")

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ColorSourceData> = object : Parcelable.Creator<ColorSourceData> {
            // Reads string, int, string in the same order that writeToParcel writes them; a null
            // string in the parcel throws here.
            override fun createFromParcel(parcel: Parcel) = ColorSourceData(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ColorSourceData>(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSourceData) return false

        if (source != other.source) return false
        if (location != other.location) return false
        if (category != other.category) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; for example, location 2 and
     * category "a" (hash 97) give (31 * source.hashCode() + 2) * 31 + 97.
     */
    override fun hashCode(): Int {
        var result = source.hashCode()
        result = 31 * result + location
        result = 31 * result + category.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColorSourceData(source=$source, location=$location, category=$category)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeInt(location)
        parcel.writeString(category)
    }
}
