// Stand-in for Media3's SystemHandlerWrapper (obfuscated name kept): the handler it wraps.
package k9

import android.os.Handler

class i1(@JvmField val d: Handler)
