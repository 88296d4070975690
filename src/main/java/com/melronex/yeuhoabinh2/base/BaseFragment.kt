package com.melronex.yeuhoabinh2.base

import adstub.InterstitialAd
import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu.R

/** A tab: a form page in a WebView, whose bridge turns the submitted fields into a result page. */
open class BaseFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_webview, container, false)

    fun requireView(): View = view!!

    /** Turns JavaScript on and keeps the page's links inside the WebView. */
    fun initWebview() {
        val webView = requireView().findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
    }

    /** Shows [html] with the tab's asset folder as its base, so that its relative links resolve there. */
    fun loadDataWebView(tag: String, html: String) {
        requireView().findViewById<WebView>(R.id.webView)
            .loadDataWithBaseURL("file:///android_asset/$tag/", html, "text/html", "UTF-8", null)
    }

    /** The base of each tab's bridge, which also implements [WebviewInterface]. */
    open inner class WebAppInterfaceBase {
        /** The bridge runs off the UI thread: back on it, the ad is shown, then the result. */
        fun showInterstitialAds() {
            activity!!.runOnUiThread { InterstitialAd.show { (this as WebviewInterface).doIt() } }
        }
    }
}
