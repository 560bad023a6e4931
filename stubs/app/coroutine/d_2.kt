// Stand-in for kotlinx.coroutines' HandlerContext (library-internal, named app.coroutine.d_2 in the tree): the
// handler it posts to.
package app.coroutine

import android.os.Handler

class d_2(@JvmField val c: Handler)
