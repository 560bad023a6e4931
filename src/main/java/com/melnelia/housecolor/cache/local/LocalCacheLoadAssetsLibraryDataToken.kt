/*
 * Gson type token that lets a JSON array parse into List<ColorBean>.
 */
package com.melnelia.housecolor.cache.local

import com.melnelia.housecolor.bean.ColorBean
import com.google.gson.reflect.TypeToken

class LocalCacheLoadAssetsLibraryDataToken: TypeToken<List<ColorBean>>()
