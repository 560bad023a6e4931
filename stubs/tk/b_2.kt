// Stand-in for a storage helper around SQLiteDatabase (obfuscated name kept): the database it wraps.
package tk

import android.database.sqlite.SQLiteDatabase

class b_2(@JvmField val b: SQLiteDatabase)
