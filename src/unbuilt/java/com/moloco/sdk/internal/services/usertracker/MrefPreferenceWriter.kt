/*
 * Saves a String under one fixed preferences key in the DataStore of a PreferencesService. The
 * typed key it uses is chosen from the value's runtime type. UserIdProvider calls saveMref when it
 * has to create an ID, so this writer decides how the entry that provider reads back gets stored.
 */
package com.moloco.sdk.internal.services.usertracker

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.DataStoreService
import com.moloco.sdk.internal.services.PreferencesService

/**
 * Every branch below builds its key from this one name, so whichever branch runs overwrites the
 * same single entry.
 */
private const val MREF_KEY = "com.moloco.sdk.mref"

/**
 * Class responsible for saving MREF value to preferences.
 */
internal class MrefPreferenceWriter(val dataStoreService: DataStoreService) {
    /**
     * Suspends until DataStore's edit has finished its atomic write; a failing write surfaces as
     * an exception thrown from edit, and nothing here catches or logs it.
     */
    suspend fun saveMref(value: String) {
        // Precondition: the injected service must be a PreferencesService, otherwise this cast
        // throws ClassCastException before anything is written.
        val dataStore = (dataStoreService as PreferencesService).dataStore
        // Only the String branch is reachable for a String value.
        when (val storedValue: Any = value) {
            is Int -> {
                val key = intPreferencesKey(MREF_KEY)
                dataStore.edit { it[key] = storedValue }
            }
            is String -> {
                val key = stringPreferencesKey(MREF_KEY)
                dataStore.edit { it[key] = storedValue }
            }
            is Float -> {
                val key = floatPreferencesKey(MREF_KEY)
                dataStore.edit { it[key] = storedValue }
            }
            is Double -> {
                val key = doublePreferencesKey(MREF_KEY)
                dataStore.edit { it[key] = storedValue }
            }
            is Long -> {
                val key = longPreferencesKey(MREF_KEY)
                dataStore.edit { it[key] = storedValue }
            }
            is Boolean -> {
                val key = booleanPreferencesKey(MREF_KEY)
                dataStore.edit { it[key] = storedValue }
            }
            else -> MolocoLogger.warn(
                "ContentValues",
                "Unexpected value type: $storedValue for key: $MREF_KEY",
            )
        }
    }
}
