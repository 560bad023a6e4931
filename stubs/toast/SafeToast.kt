// Stand-in for one of the toast library's toast kinds (renamed in the tree).
package toast

import android.content.Context

class SafeToast(context: Context) : AppToast(context)
