/*
 * Parcelable creator that rebuilds IcyInfo objects from a parcel and allocates typed arrays for
 * them.
 */
package media.icy;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.icy.IcyInfo;

public final class IcyInfoCreator implements Parcelable.Creator<IcyInfo> {
    @Override // android.os.Parcelable.Creator
    public final IcyInfo createFromParcel(Parcel parcel) {
        // The parcel is passed straight to the IcyInfo constructor, which reads it.
        return new IcyInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final IcyInfo[] newArray(int i) {
        // Elements of the returned array start as null.
        return new IcyInfo[i];
    }
}
