/*
 * Provides two screen-level composables. One packs compact template items and handlers into
 * NativeCompact. The other hosts an app navigation graph with back handling and two prompt
 * dialogs, driven by shared MutableState flags and view model actions. The navigation one stacks
 * its children in a Box, so later prompts and status content draw above the nav host.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import actions.StateAction
import adtemplates.StateContent
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import callbacks.ActivityAction
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ClickableTextItem
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeCompact
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateProgressState
import dialogs.PrimaryPrompt
import dialogs.SecondaryPrompt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow
import nativedata.NativeCompactData
import navhost.AppNavHost
import screens.AppNavGraph
import screens.DefaultEnterTransition
import screens.DefaultExitTransition
import screens.Destinations
import screens.NavigationEvents
import screens.ViewModelAction
import viewmodel.MainViewModel

/**
 * Uses the same positional packing as the medium template content, minus the icon item, and passes
 * the caller's Modifier straight to NativeCompact.
 */
internal fun nativeCompactContent(
    titleTemplate: ClickableTextItem,
    bodyTemplate: ClickableTextItem,
    mediaTemplate: ClickableTextItem,
    ctaTemplate: TemplateProgressState,
    footerTemplate: ClickableTextItem,
    onAdClick: () -> Unit,
    onAssetClick: AssetIdClickAction,
): @Composable (Modifier) -> Unit = {
    NativeCompact(
        it,
        NativeCompactData(
            titleTemplate,
            bodyTemplate,
            mediaTemplate,
            ctaTemplate,
            footerTemplate,
            onAdClick,
            onAssetClick,
        ),
    )
}

/**
 * The PaddingValues argument is ignored. isMenuOpen and dismissState are each handed to actions
 * for both prompts, so both dialogs act on the same two flags.
 */
internal fun navigationScreenContent(
    navController: NavHostController,
    expandedState: MutableState<Boolean>,
    detailsState: MutableState<Boolean>,
    statusState: MutableState<Boolean>,
    isMenuOpen: MutableState<Boolean>,
    dismissState: MutableState<Boolean>,
    viewModel: MainViewModel,
): @Composable (PaddingValues) -> Unit = { _ ->
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Companion.a,
    ) {
        // This is an unchecked cast of a shared channel; if the channel is null, events stays null
        // and the nav host is given no event flow.
        @Suppress("UNCHECKED_CAST")
        val channel = NavigationEvents.channel.value as Channel<Any?>?
        // Navigation events are collected on the main dispatcher.
        val events = channel?.receiveAsFlow()?.flowOn(Dispatchers.Main)
        AppNavHost(
            null,
            null,
            navController,
            Destinations.start.route,
            DefaultEnterTransition,
            DefaultExitTransition,
            null,
            null,
            events,
            AppNavGraph,
        )
        // A context that is not an Activity gives null, which disables the back handler instead of
        // throwing.
        val activity = LocalContext.current as? Activity
        BackHandler(activity != null, ActivityAction(activity, 18))
        // remember keeps these StateAction instances across recompositions, while the
        // ViewModelAction instances below are created anew on each one.
        val onDismiss = remember { StateAction(isMenuOpen, 16) }
        val onCancel = remember { StateAction(dismissState, 17) }
        PrimaryPrompt(
            onDismiss,
            onCancel,
            expandedState,
            ViewModelAction(viewModel, 2),
            ViewModelAction(viewModel, 3),
        )
        val onOpen = remember { StateAction(isMenuOpen, 14) }
        val onAgree = remember { StateAction(dismissState, 15) }
        SecondaryPrompt(
            onOpen,
            onAgree,
            detailsState,
            ViewModelAction(viewModel, 0),
            ViewModelAction(viewModel, 1),
        )
        // Composed last, so it draws above the nav host and both prompts.
        StateContent(statusState)
    }
}
