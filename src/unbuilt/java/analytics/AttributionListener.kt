package analytics

import org.json.JSONObject

/** Told the attribution SDK's deep-link data: the install conversion data and deep-link events. */
interface AttributionListener {
    fun onConversionData(conversionData: MutableMap<String?, Any>)

    fun onEvent(eventType: String?, eventData: JSONObject)
}
