/*
 * Rebuilds ContextSwitchContent objects from a Parcel through their Parcel constructor and
 * allocates null-filled arrays of the requested size.
 */
package gaming.context.parcel

import android.os.Parcel
import android.os.Parcelable
import com.facebook.gamingservices.model.ContextSwitchContent

class ContextSwitchContentCreator : Parcelable.Creator<ContextSwitchContent> {
    override fun createFromParcel(parcel: Parcel) = ContextSwitchContent(parcel)
    override fun newArray(size: Int) = arrayOfNulls<ContextSwitchContent?>(size)
}
