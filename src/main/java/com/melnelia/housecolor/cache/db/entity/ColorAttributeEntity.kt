/*
 * Stores per-paintId state as a Room entity that also implements Parcelable, so the same object
 * can be saved to the database or passed through a Parcel. The mutator methods change progress,
 * accumulated duration and the ad threshold in place, and some of them also stamp lastModified.
 * The Parcel constructor and writeToParcel must handle the sixteen fields in one matching order,
 * because a Parcel holds values by position only, not by name.
 */
package com.melnelia.housecolor.cache.db.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class ColorAttributeEntity(
    @PrimaryKey var paintId: String = "",
    var lastModified: Long = 0L,
    var totalDuration: Long = 0L,
    var progress: Int = 0,
    var finished: Boolean = false,
    var rewardAd: Boolean = false,
    var receivedGift: Boolean = false,
    var waterMark: Boolean = true,
    var hadPlay: Boolean = false,
    var strengthenAdProgress : Int = 75,
    var strengthenAdShowed : Boolean = false,
    var other : String = "",
    var unlock: Boolean = false,
    var repair: Boolean = false,
    var hdVideo: Boolean = false,
    var colorTotal: Int = 0,
) : Parcelable {

    /**
     * Parcelable requires this CREATOR object; createFromParcel passes the Parcel to the secondary
     * constructor, which reads the fields back.
     */
    companion object CREATOR : Parcelable.Creator<ColorAttributeEntity> {
        override fun createFromParcel(parcel: Parcel): ColorAttributeEntity {
            return ColorAttributeEntity(parcel)
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<ColorAttributeEntity?> {
            return arrayOfNulls(size)
        }
    }

    // Reads fields in the same order writeToParcel writes them
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readString() ?: "",
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt()
    )

    /**
     * Adds the duration to the running total with no bounds check, so a negative duration lowers
     * the total; lastModified is left unchanged.
     */
    fun accumulateDuration(duration: Long) {
        this.totalDuration += duration
    }

    /**
     * finished is derived from the new value: 100 or 120 gives true and 99 gives false, so
     * lowering progress below 100 clears it again.
     */
    fun updateProgress(progress: Int) {
        this.progress = progress
        this.finished = progress >= 100
        lastModified = System.currentTimeMillis()
    }

    /**
     * Replaces the default of 75 with a random value from 70 to 80, both ends included.
     */
    fun createRandomsAd(){
        strengthenAdProgress = (70..80).random()
    }

    /**
     * Resets only duration, progress and finished; unlock, rewardAd, the strengthenAd fields and
     * the other flags keep their values.
     */
    fun clearProgress() {
        this.totalDuration = 0L
        this.progress = 0
        this.finished = false
        lastModified = System.currentTimeMillis()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each Boolean is written as an Int, 1 or 0, and read back with == 1; a new field must be
     * added at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paintId)
        parcel.writeLong(lastModified)
        parcel.writeLong(totalDuration)
        parcel.writeInt(progress)
        parcel.writeInt(if (finished) 1 else 0)
        parcel.writeInt(if (rewardAd) 1 else 0)
        parcel.writeInt(if (receivedGift) 1 else 0)
        parcel.writeInt(if (waterMark) 1 else 0)
        parcel.writeInt(if (hadPlay) 1 else 0)
        parcel.writeInt(strengthenAdProgress)
        parcel.writeInt(if (strengthenAdShowed) 1 else 0)
        parcel.writeString(other)
        parcel.writeInt(if (unlock) 1 else 0)
        parcel.writeInt(if (repair) 1 else 0)
        parcel.writeInt(if (hdVideo) 1 else 0)
        parcel.writeInt(colorTotal)
    }
}
