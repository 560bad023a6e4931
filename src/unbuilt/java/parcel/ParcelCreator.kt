/*
 * Rebuilds parcelable objects of many unrelated classes through one Parcelable.Creator, with the
 * type code fixed at construction choosing the class. createFromParcel and newArray switch on the
 * same code, so codes 0 to 28 pair each object with an array of its own class, and any other code
 * falls to ShareHashtag in both. Most cases hand the parcel to the class's own constructor; the
 * rest read fields inline, and those reads must match the order and types the writer used, since a
 * Parcel has no field names and one mismatch shifts every later read.
 */
package parcel

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable

import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity
import com.explorestack.iab.vast.processor.VastAd
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.share.model.AppGroupCreationContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.GameRequestContent
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.google.android.exoplayer2.metadata.id3.MlltFrame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.material.badge.BadgeDrawable.SavedState
import com.google.firebase.messaging.n_2
import com.tencent.mmkv.ParcelableMMKV

import ads.callbacks.ForwardingCallback

import qd.ImmutableArray

// One creator shared by many parcelable types; [type] selects which one is built.
class ParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any?> {
    
    override fun createFromParcel(parcel: Parcel): Any? {
        // Any code outside 0 to 28, negative ones included, falls to the else branch and reads a
        // ShareHashtag.
        when (type) {
            0 -> return InternalFrame(parcel)
            1 -> return MlltFrame(parcel)
            2 -> return PrivFrame(parcel)
            3 -> {
                // A null id or a null string array fails the !! checks with NullPointerException;
                // only the description may be null. The array is copied into an ImmutableArray
                // before the frame is built.
                val id: String = parcel.readString()!!
                val description: String? = parcel.readString()
                val values: Array<String> = parcel.createStringArray()!!
                return TextInformationFrame(id, description, ImmutableArray.copyOf(values))
            }
            4 -> return UrlLinkFrame(parcel)
            5 -> {
                val name: String? = parcel.readString()
                // Both descriptors are read before either is checked, so the parcel position moves
                // past both whatever their values.
                val creator = ParcelFileDescriptor.CREATOR
                val firstDescriptor: ParcelFileDescriptor? = creator.createFromParcel(parcel)
                val secondDescriptor: ParcelFileDescriptor? = creator.createFromParcel(parcel)
                val key: String? = parcel.readString()
                // detachFd releases each descriptor's hold on its fd and passes the raw int on; if
                // either descriptor is missing the result is null rather than an object.
                if (firstDescriptor != null && secondDescriptor != null) {
                    return ParcelableMMKV(name, firstDescriptor.detachFd(), secondDescriptor.detachFd(), key)
                }
                return null
            }
            6 -> {
                // Sixteen values in a fixed order: string, two longs, an int, five flags, an int,
                // a flag, a string, three more flags and a final int; each flag is an int where 0
                // means false and any other value true.
                val text: String? = parcel.readString()
                val firstLong: Long = parcel.readLong()
                val secondLong: Long = parcel.readLong()
                val firstInt: Int = parcel.readInt()
                val firstFlag: Boolean = parcel.readInt() != 0
                val secondFlag: Boolean = parcel.readInt() != 0
                val thirdFlag: Boolean = parcel.readInt() != 0
                val fourthFlag: Boolean = parcel.readInt() != 0
                val fifthFlag: Boolean = parcel.readInt() != 0
                val secondInt: Int = parcel.readInt()
                val sixthFlag: Boolean = parcel.readInt() != 0
                val secondText: String? = parcel.readString()
                // The last four reads sit inside the argument list; Kotlin evaluates arguments
                // left to right, so they still come after secondText.
                return ColorAttributeEntity(text, firstLong, secondLong, firstInt, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, secondInt, sixthFlag, secondText, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt())
            }
            7 -> return MdtaMetadataEntry(parcel)
            8 -> return MotionPhotoMetadata(parcel)
            9 -> return SmtaMetadataEntry(parcel)
            10 -> return PrivateCommand(parcel)
            11 -> return SpliceInsertCommand(parcel)
            // Reads nothing from the parcel and uses the no-argument constructor.
            12 -> return SpliceNullCommand()
            13 -> return SpliceScheduleCommand(parcel)
            14 -> {
                // The two longs are read in this order and passed positionally, so swapping the
                // reads would swap the constructor arguments.
                val firstTime: Long = parcel.readLong()
                val secondTime: Long = parcel.readLong()
                return TimeSignalCommand(firstTime, secondTime)
            }
            15 -> return VorbisComment(parcel)
            16 -> return DownloadRequest(parcel)
            17 -> return StreamKey(parcel)
            18 -> return VastAd(parcel)
            19 -> {
                // The whole object is rebuilt from a single int of flags.
                val flags: Int = parcel.readInt()
                return Requirements(flags)
            }
            20 -> {
                // The binder may be null and is passed on unchecked.
                val binder: IBinder? = parcel.readStrongBinder()
                return zzd(binder)
            }
            21 -> {
                // The defaults for d and f are overwritten by the reads below, since every field
                // is read unconditionally; the final int becomes the boolean l, nonzero meaning
                // true.
                val savedState: SavedState = SavedState()
                savedState.d = 255
                savedState.f = -1
                savedState.b = parcel.readInt()
                savedState.c = parcel.readInt()
                savedState.d = parcel.readInt()
                savedState.f = parcel.readInt()
                savedState.g = parcel.readInt()
                savedState.h = parcel.readString()
                savedState.i = parcel.readInt()
                savedState.k = parcel.readInt()
                savedState.m = parcel.readInt()
                savedState.n = parcel.readInt()
                savedState.o = parcel.readInt()
                savedState.p = parcel.readInt()
                savedState.l = parcel.readInt() != 0
                return savedState
            }
            22 -> return DrmInitData(parcel)
            23 -> return WrappedParcelable(parcel)
            24 -> return AppGroupCreationContent(parcel)
            25 -> return CameraEffectArguments(parcel)
            26 -> return CameraEffectTextures(parcel)
            27 -> return GameRequestContent(parcel)
            28 -> {
                // The constructor consumes its share of the parcel first, and the string,
                // arguments and textures follow it in that order.
                val shareCameraEffectContent: ShareCameraEffectContent = ShareCameraEffectContent(parcel)
                shareCameraEffectContent.i = parcel.readString()
                // The read arguments are not stored directly: their b entries are copied into a
                // fresh n_2's a and a new CameraEffectArguments is built from it, so j is set to a
                // new instance even when the nested object is missing.
                val argumentsBuilder: n_2 = n_2()
                val cameraEffectArguments: CameraEffectArguments? = parcel.readParcelable(CameraEffectArguments::class.java.classLoader)
                if (cameraEffectArguments != null) {
                    argumentsBuilder.a.putAll(cameraEffectArguments.b)
                }
                shareCameraEffectContent.j = CameraEffectArguments(argumentsBuilder)
                // Textures follow the same copy pattern through the Bundle held as target by
                // ForwardingCallback(22); the cast throws ClassCastException if target is not a
                // Bundle.
                val forwardingCallback: ForwardingCallback = ForwardingCallback(22)
                val cameraEffectTextures: CameraEffectTextures? = parcel.readParcelable(CameraEffectTextures::class.java.classLoader)
                if (cameraEffectTextures != null) {
                    (forwardingCallback.target as Bundle).putAll(cameraEffectTextures.b)
                }
                shareCameraEffectContent.k = CameraEffectTextures(forwardingCallback)
                return shareCameraEffectContent
            }
            else -> return ShareHashtag(parcel)
        }
    }

    
    /**
     * Returns size nulls in an array whose runtime class matches the object built for the same
     * code; a negative size throws NegativeArraySizeException. The cast to Array<Any?> is
     * unchecked, so storing an element of another class later throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (type) {
            0 -> return arrayOfNulls<InternalFrame>(size) as Array<Any?>
            1 -> return arrayOfNulls<MlltFrame>(size) as Array<Any?>
            2 -> return arrayOfNulls<PrivFrame>(size) as Array<Any?>
            3 -> return arrayOfNulls<TextInformationFrame>(size) as Array<Any?>
            4 -> return arrayOfNulls<UrlLinkFrame>(size) as Array<Any?>
            5 -> return arrayOfNulls<ParcelableMMKV>(size) as Array<Any?>
            6 -> return arrayOfNulls<ColorAttributeEntity>(size) as Array<Any?>
            7 -> return arrayOfNulls<MdtaMetadataEntry>(size) as Array<Any?>
            8 -> return arrayOfNulls<MotionPhotoMetadata>(size) as Array<Any?>
            9 -> return arrayOfNulls<SmtaMetadataEntry>(size) as Array<Any?>
            10 -> return arrayOfNulls<PrivateCommand>(size) as Array<Any?>
            11 -> return arrayOfNulls<SpliceInsertCommand>(size) as Array<Any?>
            12 -> return arrayOfNulls<SpliceNullCommand>(size) as Array<Any?>
            13 -> return arrayOfNulls<SpliceScheduleCommand>(size) as Array<Any?>
            14 -> return arrayOfNulls<TimeSignalCommand>(size) as Array<Any?>
            15 -> return arrayOfNulls<VorbisComment>(size) as Array<Any?>
            16 -> return arrayOfNulls<DownloadRequest>(size) as Array<Any?>
            17 -> return arrayOfNulls<StreamKey>(size) as Array<Any?>
            18 -> return arrayOfNulls<VastAd>(size) as Array<Any?>
            19 -> return arrayOfNulls<Requirements>(size) as Array<Any?>
            20 -> return arrayOfNulls<zzd>(size) as Array<Any?>
            21 -> return arrayOfNulls<SavedState>(size) as Array<Any?>
            22 -> return arrayOfNulls<DrmInitData>(size) as Array<Any?>
            23 -> return arrayOfNulls<WrappedParcelable>(size) as Array<Any?>
            24 -> return arrayOfNulls<AppGroupCreationContent>(size) as Array<Any?>
            25 -> return arrayOfNulls<CameraEffectArguments>(size) as Array<Any?>
            26 -> return arrayOfNulls<CameraEffectTextures>(size) as Array<Any?>
            27 -> return arrayOfNulls<GameRequestContent>(size) as Array<Any?>
            28 -> return arrayOfNulls<ShareCameraEffectContent>(size) as Array<Any?>
            else -> return arrayOfNulls<ShareHashtag>(size) as Array<Any?>
        }
    }
}
