// Stand-in for an SDK database task (renamed by the decompiler) that holds its query.
package app.data

import app.db.DatabaseQuery

class QueryHolder(val query: DatabaseQuery)
