/*
 * Runs SaveEntryCallable inside a Room transaction on the CacheDao's database. The callable gets
 * the DAO, request.c cast to String and the current time in milliseconds. A request whose g_3 or c
 * has another type throws ClassCastException before any write.
 */
package com.moloco.sdk.internal.adcap

import androidx.room.withTransaction
import com.google.firebase.messaging.p_2
import com.moloco.sdk.internal.db.CacheDao
import com.moloco.sdk.internal.db.SaveEntryCallable

internal class SaveCacheEntryAction(private val request: p_2) {

    suspend fun save() {
        val cacheDao = request.g_3 as CacheDao
        val now = System.currentTimeMillis()
        cacheDao.db.withTransaction(
            SaveEntryCallable(
                cacheDao,
                request.c as String,
                now,
            ),
        )
    }
}
