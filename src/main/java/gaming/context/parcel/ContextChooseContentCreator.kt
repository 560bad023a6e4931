/*
 * Rebuilds ContextChooseContent objects from a Parcel through their Parcel constructor and
 * allocates null-filled arrays of the requested size.
 */
package gaming.context.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextChooseContent

class ContextChooseContentCreator : Parcelable.Creator<ContextChooseContent> {
    override fun createFromParcel(parcel: Parcel) = ContextChooseContent(parcel)
    override fun newArray(size: Int) = arrayOfNulls<ContextChooseContent?>(size)
}
