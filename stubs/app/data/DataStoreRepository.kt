// Stand-in for an SDK settings repository over a DataStore (renamed by the decompiler).
package app.data

import androidx.datastore.core.DataStore

class DataStoreRepository(val dataStore: DataStore<*>)
