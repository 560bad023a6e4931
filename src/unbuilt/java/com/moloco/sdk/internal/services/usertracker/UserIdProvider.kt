/*
 * Returns a user ID by reading the stored value first. It generates a random UUID and saves it
 * through MrefPreferenceWriter only when the read finds nothing.
 */
package com.moloco.sdk.internal.services.usertracker

import com.moloco.sdk.internal.services.DataFlowWrapper
import com.moloco.sdk.internal.services.PreferencesService
import identity.IdGenerator
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

/**
 * Class responsible for retrieving or creating a user ID.
 */
internal class UserIdProvider(
    val idGenerator: IdGenerator,
    val idRepository: MrefPreferenceWriter,
) {
    /**
     * Serializes getOrCreateUserId, so two concurrent first calls cannot each generate and save a
     * different UUID.
     */
    val mutex = Mutex()

    suspend fun getOrCreateUserId(): String = mutex.withLock {
        val data = (idRepository.dataStoreService as PreferencesService).dataStore.data
        var currentId = DataFlowWrapper(data).firstOrNull() as String?
        if (currentId == null) {
            currentId = UUID.randomUUID().toString()
            idRepository.saveMref(currentId)
        }
        currentId
    }
}
