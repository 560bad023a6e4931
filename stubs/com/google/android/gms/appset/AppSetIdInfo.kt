// Stand-in for Play services' app set id (play-services-appset is not in the build).
package com.google.android.gms.appset

class AppSetIdInfo(val id: String, val scope: Int)
