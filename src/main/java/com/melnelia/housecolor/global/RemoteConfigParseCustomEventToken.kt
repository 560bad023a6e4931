/*
 * Gson type token that parses a JSON array into List<EventConfig>.
 */
package com.melnelia.housecolor.global

import com.melnelia.housecolor.bean.event.EventConfig
import com.google.gson.reflect.TypeToken

class RemoteConfigParseCustomEventToken : TypeToken<List<EventConfig>>()
