/*
 * Parcelable creator that rebuilds IcyHeaders objects from a parcel and allocates typed arrays for
 * them.
 */
package media.icy;

import android.os.Parcel;
import android.os.Parcelable;

import io.bidmachine.media3.extractor.metadata.icy.IcyHeaders;

public final class IcyHeadersCreator implements Parcelable.Creator<IcyHeaders> {
    @Override // android.os.Parcelable.Creator
    public final IcyHeaders createFromParcel(Parcel parcel) {
        // The parcel is passed straight to the IcyHeaders constructor, which reads it.
        return new IcyHeaders(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final IcyHeaders[] newArray(int i) {
        // Elements of the returned array start as null.
        return new IcyHeaders[i];
    }
}
