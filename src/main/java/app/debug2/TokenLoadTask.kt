package app.debug2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ads.AdvertisingIdFetcher
import app.messaging.PushIntentHandler
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取标识与 FCM Token 的任务。
 *
 * @property tokenState 第一步结果的 Compose 状态容器
 * @property appContext 用于构建 [AdvertisingIdFetcher] 的应用上下文
 * @property tokenCallbackState 通过回调方式接收到的 Token 状态容器（由 [PushIntentHandler.messageImpl] 提供）
 * @property tokenState2 通过 Firebase Installations 的 Task API 获取的结果状态容器
 */
internal class TokenLoadTask(
    private val tokenState: MutableState<String?>,
    private val appContext: Context,
    private val tokenCallbackState: MutableState<String?>,
    private val tokenState2: MutableState<String?>
) {
    /**
     * 执行异步加载流程。
     *
     * 包含以下步骤：
     * 1. 在 IO 线程通过 [AdvertisingIdFetcher] 获取结果
     * 2. 注册 FCM Token 回调通道（通过 [PushIntentHandler.messageImpl]）
     * 3. 通过 Firebase Installations 的 Task API 拉取结果
     */
    internal suspend fun run() {
        // 第一步：在 IO 线程执行耗时操作
        val advertisingId = withContext(Dispatchers.IO) {
            AdvertisingIdFetcher(appContext).fetchAdvertisingId()
        }
        // A null result is stored as the fixed text "获取失败", so this state is never null after this
        // step.
        tokenState.value = advertisingId ?: "获取失败"

        // 第二步：注册 FCM Token 回调接收器
        PushIntentHandler.messageImpl?.getToken { token: String? ->
            tokenCallbackState.value = token
        }

        // 第三步：通过 Firebase Installations 的 Task API 获取结果，失败时回传 null
        try {
            val firebaseApp = FirebaseApp.getInstance()
            Preconditions.checkArgument(true, "Null is not a valid value of FirebaseApp.")
            // The cast throws if the registered component is another implementation, and the catch
            // below then stores null.
            val getToken = firebaseApp.get(FirebaseInstallationsApi::class.java) as FirebaseInstallations

            // The try covers only setup; the listener runs later, after run has returned.
            getToken
                .id
                .addOnCompleteListener { task ->
                    tokenState2.value = task.result
                }
        } catch (e: Exception) {
            // Only exceptions thrown while looking up the instance or registering the listener
            // reach here.
            tokenState2.value = null
        }
    }
}
