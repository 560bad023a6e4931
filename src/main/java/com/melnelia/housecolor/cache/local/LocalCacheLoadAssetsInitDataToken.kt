/*
 * Gson type token that describes InitBean as the target type for parsing.
 */
package com.melnelia.housecolor.cache.local

import com.melnelia.housecolor.bean.InitBean
import com.google.gson.reflect.TypeToken

class LocalCacheLoadAssetsInitDataToken: TypeToken<InitBean>()
