/*
 * Runs the splash start-up sequence. It loads the cached InitBean, fetches a fresh config over the
 * network and cancels the owner's running job. It reports init success with the cached bean, then
 * either applies the fetched bean or reports a failure.
 */
package app.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.network.ColorRepository as NetworkRepository
import app.network.Failed
import app.network.Success
import app.cache.sync.CacheRepository
import app.utils.CommonUtils
import app.util5.AppUtils
import config.AppPreferences
import app.recommend.setRecommendToken
import app.splash.SplashUiState
import com.melnelia.housecolor.bean.InitBean
import app.cache.sync.SaveInitCacheTask
import app.splash.SplashStage
import app.viewmodel.LoadState

internal class SplashInitJob(private val owner: SplashViewModel) {
    suspend fun run() {
        val cachedInit = CacheRepository.loadInitBean()
        // The cached bean is set before the network call so onInitSuccess below still has a bean,
        // which may be null, whatever the fetch returns.
        owner.initBean = cachedInit

        val result = NetworkRepository.fetchInitConfig()
        val now = System.currentTimeMillis()
        AppUtils.cacheHitCount = now

        // Any throw from cancelling the previous job is swallowed, so the sequence always reaches
        // the state check.
        owner.job?.let {
            try {
                it.cancel()
            } catch (e: Throwable) {
            }
        }
        kotlinx.coroutines.delay(10)

        // onInitSuccess runs only while the splash is not yet finished. It receives the cached
        // bean, because the fetched one is applied only below.
        if ((owner.uiStateFlow.value as SplashUiState).state != SplashStage.SplashFinished) {
            owner.onInitSuccess(owner.initBean)
        }

        when (result) {
            is Success -> {
                val bean = result.data as InitBean
                val categories = bean.categoryList
                // A null or empty category list is treated as a failure even though the request
                // succeeded.
                if (!categories.isNullOrEmpty()) {
                    owner.uiState = LoadState.Success
                    // Kind 0 of SplashStateUpdater copies the new bean into the UI state without
                    // changing the stage.
                    owner.updateWith(SplashStateUpdater(bean, 0))
                    // Saving the cache runs on the IO dispatcher without being awaited, so the
                    // config is applied right away.
                    CommonUtils.launchInContext(Dispatchers.IO) {
                        SaveInitCacheTask(bean).run()
                    }
                    AppPreferences.applyConfig(bean.config)
                    val tag = bean.tag
                    CommonUtils.launchInDefaultScope {
                        setRecommendToken(tag)
                    }
                } else {
                    SplashViewModel.reportFailure(owner, "category is empty")
                }
            }

            is Failed -> {
                val msg = result.errorMsg
                // A null error message is replaced by a fixed text before it is reported.
                SplashViewModel.reportFailure(owner, msg ?: "request unknown error")
            }
        }
    }
}
