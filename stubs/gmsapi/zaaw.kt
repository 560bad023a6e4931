// Stand-in for Play services base's zaaw (its members are package-private in the real library): the context and
// the availability helper whose error notifications it cancels.
package gmsapi

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

class zaaw(@JvmField val c: Context, @JvmField val d: GoogleApiAvailabilityLight)
