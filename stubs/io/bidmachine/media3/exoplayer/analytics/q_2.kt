// Stand-in for an R8-merged provider that the code names q_2 (DivKit storage): kind 13 opens the cursor of the
// cards whose layout ids are listed; kind 10 ends Remote Config's realtime stream attempt (no stream here).
package io.bidmachine.media3.exoplayer.analytics

import android.database.Cursor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import config.ConfigFetcher
import queries.IdListArgs
import storage.DbHandle

class q_2(val kind: Int, val handle: DbHandle?, val args: IdListArgs?) : () -> Cursor, Continuation<List<Task<*>>, Any?> {
    constructor(kind: Int, fetcher: ConfigFetcher, task: Task<*>) : this(kind, null, null)

    override fun invoke(): Cursor {
        val ids = args!!.ids.map { it.toString() }
        val marks = ids.joinToString(",") { "?" }
        return handle!!.query("SELECT * FROM cards WHERE layout_id IN ($marks)", ids.toTypedArray())
    }

    override fun then(task: Task<List<Task<*>>>): Any? = null
}
