// Stand-in for an R8-merged provider that the code names q_2 (DivKit storage): kind 13 opens the cursor of the
// cards whose layout ids are listed.
package io.bidmachine.media3.exoplayer.analytics

import android.database.Cursor
import queries.IdListArgs
import storage.DbHandle

class q_2(val kind: Int, val handle: DbHandle, val args: IdListArgs) : () -> Cursor {
    override fun invoke(): Cursor {
        val ids = args.ids.map { it.toString() }
        val marks = ids.joinToString(",") { "?" }
        return handle.query("SELECT * FROM cards WHERE layout_id IN ($marks)", ids.toTypedArray())
    }
}
