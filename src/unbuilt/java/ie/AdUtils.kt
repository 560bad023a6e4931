/*
 * Static helpers for the ad integrations: fixed integer code mappings, small string and JSON
 * builders, and thin wrappers that fill reporting events or forward ids and errors to SDK
 * callbacks. Each function works only on its arguments, so callers can use them in any order, but
 * several mutate a passed StringBuilder or event instead of returning a new one.
 */
package ie

import android.widget.LinearLayout
import android.widget.Space

import androidx.compose.runtime.ComposerImpl

import com.inmobi.media.b2
import com.inmobi.media.e5_2
import com.inmobi.media.p5_2

import io.bidmachine.media3.common.util.Log

import jn.i0_2

import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.models.Ad

import okio.Path

import org.json.JSONException
import org.json.JSONObject

import rj.ImageResult

// Shared static helpers used across the ad SDK integrations.
abstract class AdUtils {

    companion object {

        /**
         * Maps codes 1 to 7 onto fixed integers, for example 3 gives 53 and 7 gives 85; any other
         * code, including 0, throws NullPointerException rather than returning a default.
         */
        @JvmStatic
        fun toGravity(value: Int): Int {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value != 5) {
                                if (value != 6) {
                                    if (value != 7) {
                                        throw NullPointerException();
                                    }
                                    return 85;
                                }
                                return 81;
                            }
                            return 83;
                        }
                        return 17;
                    }
                    return 53;
                }
                return 49;
            }
            return 51;
        }

        /**
         * Returns the same value for codes 1 to 5, so 4 gives 4, and throws NullPointerException
         * for anything outside that range.
         */
        @JvmStatic
        fun indexOfSize(value: Int): Int {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            if (value != 5) {
                                throw NullPointerException();
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }

        /**
         * Same pattern as indexOfSize but accepts only 1 to 4, so 5 throws here.
         */
        @JvmStatic
        fun indexOfType(value: Int): Int {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            throw NullPointerException();
                        }
                        return 4;
                    }
                    return 3;
                }
                return 2;
            }
            return 1;
        }

        /**
         * Text "hello" with valueLength 2 gives 3; the result goes negative when valueLength
         * exceeds the text length.
         */
        @JvmStatic
        fun remainingLength(valueLength: Int, text: String, trimPadding: String): Int {
            return text.length - valueLength;
        }

        /**
         * Calls V, then p, then F on the composer in that order and returns whatever F returns.
         */
        @JvmStatic
        fun composeValue(composer: ComposerImpl, flag: Boolean, key: Int): Any? {
            composer.V(flag);
            composer.p(key);
            return composer.F();
        }

        /**
         * An index outside 0 until the list size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getListItem(key: ImageResult, text: String, value: MutableList<Any?>, hash: String, index: Int): Any? {
            return value[index];
        }

        @JvmStatic
        fun getLastOf(key: ImageResult, text: String, value: MutableList<Any?>, hash: String, list: MutableList<Any?>): Any? {
            return i0_2.I(list);
        }

        /**
         * If the exception has no message, Kotlin string concatenation yields the text null
         * followed by text3.
         */
        @JvmStatic
        fun buildMessage(text1: String, text2: String, text3: String, error: Exception): String {
            return error.message + text3;
        }

        /**
         * Writes into the caller's builder, so the returned string includes anything already in
         * it, then the list's toString, then message.
         */
        @JvmStatic
        fun appendList(strBuilder: StringBuilder, list: MutableList<Any?>, message: String): String {
            strBuilder.append(list);
            strBuilder.append(message);
            return strBuilder.toString();
        }

        @JvmStatic
        fun appendPath(path: Path, message: String): String {
            return StringBuilder(message).append(path).toString();
        }

        @JvmStatic
        fun createEvent(eventType: String): ReportingEvent {
            var event: ReportingEvent = ReportingEvent();
            event.setEventType(eventType);
            return event;
        }

        /**
         * JSONObject.put replaces an existing key, so if wTitle equals hTitle the result holds
         * only h under that key.
         */
        @JvmStatic
        fun toJson(w: Int, h: Int, wTitle: String, hTitle: String): JSONObject {
            val json: JSONObject = JSONObject();
            json.put(wTitle, w);
            json.put(hTitle, h);
            return json;
        }

        /**
         * The spacer is added at the end of the container with LinearLayout params of width w,
         * height h and the given weight.
         */
        @JvmStatic
        fun addSpacer(w: Int, h: Int, weight: Float, container: sg.bigo.ads.ad.interstitial.e.b.a_2, spacer: Space) {
            container.addView(spacer, LinearLayout.LayoutParams(w, h, weight));
        }

        /**
         * Appends marker to the caller's builder before logging, so the builder still holds the
         * marker afterwards.
         */
        @JvmStatic
        fun logWithBuilder(dev: Int, err: Int, marker: String, loc: String, strBuilder: StringBuilder) {
            strBuilder.append(marker);
            sg.bigo.ads.common.r.a_2.a(dev, err, loc, strBuilder.toString());
        }

        @JvmStatic
        fun logWarning(value: Int, message: String, log: String) {
            Log.w(log, StringBuilder(message).append(value).toString());
        }

        /**
         * Passes a new b2 built from the exception to the callback's a; reportJsonError does the
         * same for a JSONException.
         */
        @JvmStatic
        fun reportError(error: Exception, cb: p5_2) {
            cb.a(b2(error));
        }

        /**
         * Fetches an id from a_2.k() and hands it with adUnitId to cb.b; postAdIdAlt does the same
         * through cb.c.
         */
        @JvmStatic
        fun postAdId(text: String, cb: e5_2, adUnitId: String) {
            var id: String = com.inmobi.ads.controllers.a_2.k();
            cb.b(id, adUnitId);
        }

        @JvmStatic
        fun logWarningAppended(arg1: String, arg2: String, log: String) {
            Log.w(log, StringBuilder(arg1).append(arg2).toString());
        }

        @JvmStatic
        fun checkMessage(name: String, version: String, marker: String, error: Exception) {
            error.message + marker;
        }

        /**
         * Stamps the event with System.currentTimeMillis at call time, then sets format and
         * platform.
         */
        @JvmStatic
        fun setEventMeta(event: ReportingEvent, adFormat: String, platform: String) {
            event.setTimestamp(System.currentTimeMillis());
            event.setAdFormat(adFormat);
            event.setPlatform(platform);
        }

        /**
         * The ad's session id is stored as the event's ImpId, next to the campaign and config ids.
         */
        @JvmStatic
        fun copyAdIds(ad: Ad, event: ReportingEvent) {
            event.setImpId(ad.getSessionId());
            event.setCampaignId(ad.getCampaignId());
            event.setConfigId(ad.getConfigId());
        }

        @JvmStatic
        fun reportJsonError(error: JSONException, cb: p5_2) {
            cb.a(b2(error));
        }

        @JvmStatic
        fun postAdIdAlt(text: String, cb: e5_2, adUnitId: String) {
            var id: String = com.inmobi.ads.controllers.a_2.k();
            cb.c(id, adUnitId);
        }

    }

}
