/*
 * Builds the debug route: a title bar over a scrolling column of switches, identifier rows, ad and
 * push tests and cache controls. DebugScreen keeps three ids in remembered state that starts null.
 * A task launched on first composition fills them, and until then each id row shows an empty
 * string. The switches read ImageCacheDebugLog flags through lifecycle-aware collection and write
 * them only through FlagSetterAction setters, so a switch moves once the flag's flow emits the new
 * value. The cache buttons launch suspend calls on a scope tied to BillingSection's composition.
 */
package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cache.clearAllCacheCoroutine
import app.cache.trimCacheToLimitCoroutine
import app.colorui.BackTopBar
import app.debug.ImageCacheDebugLog
import app.launch.ColorNavigator
import kotlinx.coroutines.launch

/** A labelled switch of the debug panel. */
@Composable
fun ToggleRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the switch leaves, so every switch sits at the
        // right edge.
        Text(text = text, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/** The debug route: its title bar over the debug panel. */
@Composable
fun TopSection() {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        BackTopBar(title = "Debug", onBackClick = { ColorNavigator.goBack() })
        DebugScreen()
    }
}

/** The debug panel: log switches, device ids, ad tests, the FCM test, cache and billing values, test events. */
@Composable
fun DebugScreen() {
    val context = LocalContext.current
    val gaid = remember { mutableStateOf<String?>(null) }
    val fcmToken = remember { mutableStateOf<String?>(null) }
    val installationId = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the token task runs once while DebugScreen stays in composition and is
    // cancelled when it leaves. It gets the application context rather than the activity.
    LaunchedEffect(Unit) {
        TokenLoadTask(gaid, context.applicationContext, fcmToken, installationId).run()
    }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        LogSection()
        // A null id is shown as an empty value. LabelPairContent returns BoxScope content, which
        // is invoked with this Box's scope.
        Box { LabelPairContent("GAID", gaid.value ?: "")(this) }
        Box { LabelPairContent("FCM token", fcmToken.value ?: "")(this) }
        Box { LabelPairContent("Firebase installation id", installationId.value ?: "")(this) }
        Box { ComposableLambdas.adTestSectionLambda(this) }
        Box { AdVersionContent() }
        FcmMessageTest()
        BillingSection()
        Button(onClick = DebugActionRunner.RestartAppHint.action) { Text(text = "image_cache_debug") }
        Box { ComposableLambdas.debugItemBackgroundLambda(this) }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/** The switches of the cache-stats overlay, the event log and analytics. */
@Composable
fun LogSection() {
    ToggleRow(
        "cache stats",
        ImageCacheDebugLog.debugLogEnabled.collectAsStateWithLifecycle().value,
        FlagSetterAction.primaryFlagSetter,
    )
    ToggleRow(
        "event log",
        ImageCacheDebugLog.debugRecordEnabled.collectAsStateWithLifecycle().value,
        FlagSetterAction.secondaryFlagSetter,
    )
    ToggleRow(
        "analytics",
        ImageCacheDebugLog.debugPrefEnabled.collectAsStateWithLifecycle().value,
        FlagSetterAction.analyticsFlagSetter,
    )
}

/** The push test: a notification or a launch intent with the typed action and detail. */
@Composable
fun FcmMessageTest() {
    // Remembered so that the typed text survives recomposition; both are handed on as
    // MutableState, not as plain strings.
    val pushAction = remember { mutableStateOf("") }
    val pushDetail = remember { mutableStateOf("") }
    Box { FcmTestContent(pushAction, pushDetail)(this) }
}

/** Cache limits and sizes, and the level-cache actions. */
@Composable
fun BillingSection() {
    val scope = rememberCoroutineScope()
    // Starts as the string "0"; BillingContent receives the state itself.
    val levelCache = remember { mutableStateOf("0") }
    Box { BillingContent(levelCache) }
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // Each click launches a new coroutine on the composition's scope, so a trim or clear still
        // running when BillingSection leaves composition is cancelled. Both calls get an empty
        // lambda argument.
        Button(onClick = { scope.launch { trimCacheToLimitCoroutine {} } }, content = ComposableLambdas.setLevelCacheLimitLambda)
        Button(onClick = { scope.launch { clearAllCacheCoroutine {} } }, content = ComposableLambdas.clearAllLevelCacheLambda)
    }
}
