// Stand-in for the Facebook share photo builder (obfuscated name kept): the photo it copies.
package s8

import com.facebook.share.model.SharePhoto

class g(val kind: Int) {
    var photo: SharePhoto? = null

    fun v(source: SharePhoto): g {
        photo = source
        return this
    }
}
