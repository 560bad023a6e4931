/*
 * Exposes suspend calls to the color backend, each returning a Result: the service's return value
 * wrapped in Success, or a Failed built from any Exception thrown. The Retrofit client and
 * ColorApi service are created on first use through lazy, with the service pulling in the client.
 * Every request sends the current Unix time in seconds and the default time-zone ID alongside its
 * own parameters.
 */
package app.network

import app.analytics.AnalyticsRegistry
import app.analytics.AppInfo
import app.network2.ColorApi
import error.wrapper.ErrorType
import error.wrapper.ErrorWrapper
import java.util.Locale
import java.util.TimeZone

object ColorRepository {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build the client and
     * service only once.
     */
    val httpClient = lazy(ApiFactory.clientFactory)
    val apiService = lazy(ApiFactory.serviceFactory)


    /**
     * ErrorWrapper keeps its own type, code and message. Any other Exception becomes
     * ErrorType.Error with code -200 and "unknown error", so callers never see the original
     * exception.
     */
    private fun Exception.toFailed():Failed{
        return if(this is ErrorWrapper){
            Failed(type,errorCode, errorMsg)
        } else {
            Failed(ErrorType.Error,-200,"unknown error")
        }
    }

    /**
     * Sends the app version code and name plus a language tag picked by country, using the same
     * rule as the request headers.
     */
    suspend fun fetchInitConfig(): Result {
        return try{
            val info = AnalyticsRegistry.getAppInfo()
            // The timestamp is in whole seconds: 1_700_000_000_987 ms becomes 1_700_000_000.
            Success((apiService.value as ColorApi).fetchInitConfig(info.versionCode,
                    info.versionName,
                    System.currentTimeMillis()/1000,
                    TimeZone.getDefault().id ,
                    if(Locale.getDefault().country.equals("CN",true)){
                        "zhcn"
                    }else if(Locale.getDefault().country.equals("TW",true)||Locale.getDefault().country.equals("HK",true)){
                        "zhtw"
                    }else{
                        Locale.getDefault().language
                    },
                    "four",
                    "four"))
        }catch (e:Exception){
            e.toFailed()
        }
    }

    suspend fun fetchCategories(): Result {
        return try{
            Success((apiService.value as ColorApi).fetchColorsByType(21,
                    System.currentTimeMillis()/1000,
                    TimeZone.getDefault().id ,
                    "four",
                    "four"))

        }catch (e:Exception){
            e.toFailed()
        }

    }

    /**
     * page and limit are forwarded unchanged, with no range check here.
     */
    suspend fun fetchColorList( page: Int, limit: Int): Result {
        return try{
            Success((apiService.value as ColorApi).fetchColorList(21,
                    System.currentTimeMillis()/1000,
                    TimeZone.getDefault().id ,
                    page,
                    limit,
                    "four",
                    "four"))
        }catch (e:Exception){
            e.toFailed()
        }
    }

    /**
     * goodsId is passed through as given, and an empty string is not rejected here.
     */
    suspend fun  fetchColorDetail(goodsId: String): Result {
        return try{
            Success((apiService.value as ColorApi).fetchColorDetail(21,
                    goodsId,
                    System.currentTimeMillis()/1000,
                    TimeZone.getDefault().id ,
                    "four",
                    "four"))
        }catch (e: Exception){
            e.toFailed()
        }
    }

    /**
     * Unlike the other listing calls, the first argument is the caller's categoryId rather than
     * the fixed 21.
     */
    suspend fun  fetchColorsByPage(categoryId: Long, page: Int, limit: Int): Result {
        return try{
            Success((apiService.value as ColorApi).fetchCategoryColors(categoryId,
                    System.currentTimeMillis()/1000,
                    TimeZone.getDefault().id ,
                    page,
                    limit,
                    "four",
                    "four"))
        } catch (e: Exception){
            e.toFailed()
        }
    }
}
