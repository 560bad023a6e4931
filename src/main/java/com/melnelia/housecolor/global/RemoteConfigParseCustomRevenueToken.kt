/*
 * Gson type token that parses a JSON array into List<RevenueConfig>.
 */
package com.melnelia.housecolor.global

import com.melnelia.housecolor.bean.revenue.RevenueConfig
import com.google.gson.reflect.TypeToken

class RemoteConfigParseCustomRevenueToken : TypeToken<List<RevenueConfig>>()
