/*
 * Builds SDK services on demand. A ServiceFactory is a zero-argument function whose invoke
 * switches on its id and constructs the matching object. It pulls each dependency from module
 * holders such as TransportModule, TrackingModule, ConfigModule and DebugHeader by reading their
 * value. The companion exposes one shared factory for each id from 0 to 22. Any other id reaches
 * the else branch, which returns the preferences file that case 19 hands to DataStore as its file
 * producer. Invoke itself keeps no cache: each call constructs a new object.
 */
package com.moloco.sdk.service_locator

import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import appcontext.AppPreferences
import com.moloco.sdk.internal.services.AnalyticsService
import com.moloco.sdk.internal.services.AppInfoService
import com.moloco.sdk.internal.services.AppPackageService
import com.moloco.sdk.internal.services.CacheService
import com.moloco.sdk.internal.services.ClientInfoService
import com.moloco.sdk.internal.services.DeviceInfoService
import com.moloco.sdk.internal.services.FileInfoService
import com.moloco.sdk.internal.services.NetworkInfoService
import com.moloco.sdk.internal.services.PreferencesService
import com.moloco.sdk.internal.services.TimeProviderService
import com.moloco.sdk.internal.services.analytics.AnalyticsApi
import com.moloco.sdk.internal.services.events.ConfigService
import com.moloco.sdk.internal.services.events.EventsConfig
import com.moloco.sdk.internal.services.events.EventsSource
import com.moloco.sdk.internal.services.init.CachedInitService
import com.moloco.sdk.internal.services.init.InitApi
import com.moloco.sdk.internal.services.init.InitService
import com.moloco.sdk.internal.services.proto.ProtoService
import com.moloco.sdk.internal.services.usertracker.MrefPreferenceWriter
import com.moloco.sdk.internal.services.usertracker.UserIdProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheLocation
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaCacheRepository
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileManager
import com.moloco.sdk.xenoss.sdkdevkit.android.core.CoroutineModule
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpClientModule
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentWorkManager
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.WorkScheduler
import go.k0_2
import go.v0_2
import identity.IdGenerator
import kotlinx.coroutines.CoroutineScope
import reporting.ErrorReportingService
import app.zip.ZipParser
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Creates the service selected by [id] when invoked.
 */
class ServiceFactory(arity: Int, val id: Int) : Lambda<Any>(arity), () -> Any {

    /**
     * The result is typed Any, so callers must cast it to the service they expect. Ids outside 0
     * to 22 do not fail; they return a File from the else branch.
     */
    override fun invoke(): Any {
        return when (id) {
            0 -> {
                // The transport and events service come from function calls on each invoke, while
                // the events config is read from the TrackingModule holder.
                val persistentTransport = TransportModule.persistentTransport()
                val eventsService = TrackingModule.eventsService()
                val eventsConfig = TrackingModule.eventsConfig.value
                AnalyticsApi(persistentTransport, eventsService, eventsConfig)
            }
            1 -> {
                // Resolved for their initialization side effects; the values themselves are unused.
                val configService = ConfigModule.configService.value
                val timeProviderService = TimeModule.timeProviderService.value
                val httpClient = HttpClientModule.httpClient.value
                val errorReportingApi = IdGenerator(11)
                ErrorReportingService(11)
            }
            2 -> {
                val analyticsApi = DebugHeader.analyticsApi.value
                val timeProviderService = TimeModule.timeProviderService.value
                AnalyticsService(analyticsApi, timeProviderService)
            }
            3 -> ConfigService()
            4 -> {
                val context = AppPreferences.applicationContext(null)
                AppInfoService(context)
            }
            5 -> {
                val context = AppPreferences.applicationContext(null)
                NetworkInfoService(context)
            }
            6 -> {
                val context = AppPreferences.applicationContext(null)
                FileInfoService(context)
            }
            7 -> {
                val context = AppPreferences.applicationContext(null)
                DeviceInfoService(context)
            }
            8 -> {
                val context = AppPreferences.applicationContext(null)
                CacheService(context)
            }
            9 -> {
                val deviceInfoService = DirInitializer.deviceInfoService.value
                val appInfoService = DirInitializer.appInfoService.value
                val userIdProvider = TrackingModule.userIdProvider.value
                val dispatchers = CoroutineModule.dispatchers()
                InitService(deviceInfoService, appInfoService, userIdProvider, dispatchers)
            }
            10 -> {
                val initService = InitModule.initService.value
                // Wraps the InitService that InitModule's holder yields instead of building one,
                // so both share that instance.
                CachedInitService(initService)
            }
            11 -> {
                // Only the package name of the application context is passed on to InitApi,
                // together with the shared HTTP client.
                val packageName = AppPreferences.applicationContext(null).packageName
                val httpClient = HttpClientModule.httpClient.value
                InitApi(packageName, httpClient)
            }
            12 -> {
                val context = AppPreferences.applicationContext(null)
                val dispatchers = CoroutineModule.dispatchers()
                // Two MediaFileManager instances get the same kind of context and dispatchers but
                // a different last argument. Both go to ZipParser in this order, first then
                // second.
                val firstFileManager = MediaFileManager(context, dispatchers, 0)
                val secondContext = AppPreferences.applicationContext(null)
                val secondDispatchers = CoroutineModule.dispatchers()
                val secondFileManager = MediaFileManager(secondContext, secondDispatchers, 1)
                val configService = ConfigModule.configService.value
                // Chunked downloads are switched on by the presence of this feature-flag key
                // alone; its mapped value is never checked. For example, flags holding this key
                // with any value give MediaConfig(true), and flags without it give
                // MediaConfig(false).
                val chunkedDownloadsEnabled = configService.featureFlags.containsKey("ENABLE_VAST_MEDIA_CHUNKED_DOWNLOADS")
                val mediaConfig = MediaConfig(chunkedDownloadsEnabled)
                val zipParser = ZipParser(firstFileManager, secondFileManager, mediaConfig)
                val appContext = AppPreferences.applicationContext(null)
                val cacheLocation = MediaCacheLocation()
                // The cache location receives its context by property assignment after
                // construction. That has to happen before MediaCacheRepository gets it, which this
                // order ensures.
                cacheLocation.appContext = appContext
                MediaCacheRepository(zipParser, cacheLocation)
            }
            13 -> {
                val context = AppPreferences.applicationContext(null)
                AppPackageService(context)
            }
            14 -> ProtoService()
            15 -> TimeProviderService()
            16 -> {
                val context = AppPreferences.applicationContext(null)
                val deviceInfoService = DirInitializer.deviceInfoService.value
                // ClientInfoService receives the application context and the device info service
                // read from the DirInitializer holder.
                ClientInfoService(context, deviceInfoService)
            }
            17 -> {
                val worker = TransportModule.worker.value
                WorkScheduler(worker)
            }
            18 -> {
                val context = AppPreferences.applicationContext(null)
                PersistentWorkManager(context)
            }
            19 -> {
                // Id 23 matches no case, so invoking this factory runs the else branch and returns
                // the preferences File. Because ServiceFactory is also a () -> Any, the unchecked
                // cast below lets DataStore call it as its file producer.
                val produceFile = ServiceFactory(0, 23)
                @Suppress("UNCHECKED_CAST")
                val store = PreferenceDataStoreFactory.create(
                    null,
                    emptyList(),
                    CoroutineScope(v0_2.d.plus(k0_2.f())),
                    produceFile as () -> File,
                )
                PreferencesService(store)
            }
            20 -> {
                val eventsConfig = EventsConfig()
                // The config keeps its constructor defaults except for its source, which is set to
                // DEFAULT.
                eventsConfig.source = EventsSource.DEFAULT
                eventsConfig
            }
            21 -> {
                // MrefPreferenceWriter later casts this service to PreferencesService, so the
                // holder must yield a PreferencesService, such as the one case 19 builds.
                val dataStoreService = ImageResult.dataStoreService.value
                MrefPreferenceWriter(dataStoreService)
            }
            22 -> {
                // The provider's repository comes from the TrackingModule holder rather than from
                // a direct call to ID_REPOSITORY.
                val idGenerator = IdGenerator(12)
                val idRepository = TrackingModule.idRepository.value
                UserIdProvider(idGenerator, idRepository)
            }
            else -> {
                val context = AppPreferences.applicationContext(null)
                // dataStoreFile resolves the name under the app's datastore directory in its files
                // dir. The name is the two literals joined in this order, giving
                // ".preferences_pbmoloco_sdk_preferences".
                context.dataStoreFile(".preferences_pb" + "moloco_sdk_preferences")
            }
        }
    }

    /**
     * There is one shared factory for each case from 0 to 22, all with arity 0 to match the
     * zero-argument invoke. No constant exists for id 23, whose factory is created inside case 19.
     */
    companion object {
        @JvmField
        val ANALYTICS_API = ServiceFactory(0, 0)

        @JvmField
        val ERROR_REPORTING = ServiceFactory(0, 1)

        @JvmField
        val ANALYTICS_SERVICE = ServiceFactory(0, 2)

        @JvmField
        val CONFIG_SERVICE = ServiceFactory(0, 3)

        @JvmField
        val APP_INFO_SERVICE = ServiceFactory(0, 4)

        @JvmField
        val NETWORK_INFO_SERVICE = ServiceFactory(0, 5)

        @JvmField
        val FILE_INFO_SERVICE = ServiceFactory(0, 6)

        @JvmField
        val DEVICE_INFO_SERVICE = ServiceFactory(0, 7)

        @JvmField
        val CACHE_SERVICE = ServiceFactory(0, 8)

        @JvmField
        val INIT_SERVICE = ServiceFactory(0, 9)

        @JvmField
        val CACHED_INIT_SERVICE = ServiceFactory(0, 10)

        @JvmField
        val INIT_API = ServiceFactory(0, 11)

        @JvmField
        val MEDIA_CACHE_REPOSITORY = ServiceFactory(0, 12)

        @JvmField
        val APP_PACKAGE_SERVICE = ServiceFactory(0, 13)

        @JvmField
        val PROTO_SERVICE = ServiceFactory(0, 14)

        @JvmField
        val TIME_PROVIDER_SERVICE = ServiceFactory(0, 15)

        @JvmField
        val CLIENT_INFO_SERVICE = ServiceFactory(0, 16)

        @JvmField
        val WORK_SCHEDULER = ServiceFactory(0, 17)

        @JvmField
        val PERSISTENT_WORK_MANAGER = ServiceFactory(0, 18)

        /**
         * Each invoke creates a new DataStore over the same file. DataStore allows only one active
         * instance per file in a process, so this factory's result must be reused rather than
         * produced twice.
         */
        @JvmField
        val DATA_STORE_SERVICE = ServiceFactory(0, 19)

        @JvmField
        val EVENTS_CONFIG = ServiceFactory(0, 20)

        @JvmField
        val ID_REPOSITORY = ServiceFactory(0, 21)

        @JvmField
        val USER_ID_PROVIDER = ServiceFactory(0, 22)
    }
}
