/*
 * Mirrors WebView page loads into a Compose loading flag: each page start sets it and each page
 * finish clears it.
 */
package com.explorestack.iab.vast.activity

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/**
 * The in-app web page's client (case 3 of a merged class): [loading] is true from the start of a
 * page load until it finishes.
 */
class p_2(private val loading: MutableState<Boolean>, private val caseIndex: Int) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loading.value = true
    }

    /**
     * Each start sets the flag even while an earlier page is still loading; the next finish clears
     * it.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }
}
