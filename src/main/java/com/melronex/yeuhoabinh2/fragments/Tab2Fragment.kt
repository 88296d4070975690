/*
 * Loads the tab2 index.html asset into a WebView and registers a bridge object as Android, so the
 * page can send back one type string. submitForm stores that string and calls showInterstitialAds.
 * doIt appends the string to tab2/mol/hl to choose the asset for Config().loadFullHtml, then shows
 * the HTML with loadDataWebView. Creating the view sets the top-level urlCurrent to this tab's
 * index URL.
 */
package com.melronex.yeuhoabinh2.fragments

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.melronex.yeuhoabinh2.base.BaseFragment
import com.melronex.yeuhoabinh2.base.WebviewInterface
import com.melronex.yeuhoabinh2.urlCurrent
import com.melronex.yeuhoabinh2.util.Config
import com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu.R

class Tab2Fragment : BaseFragment() {
    val TAG = "tab2"
    val pre = "$TAG/mol/"

    companion object        {
        fun newInstance(instance: Int): Tab2Fragment {
            val args = Bundle()
            val tag = "com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu"
            args.putInt(tag, instance)
            val fragment = Tab2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebview()
        urlCurrent = "file:///android_asset/$TAG/index.html"
        requireView().findViewById<WebView>(R.id.webView).loadUrl(urlCurrent)
        requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(
            WebAppInterface(),
            "Android"
        )
    }

    inner class WebAppInterface : BaseFragment.WebAppInterfaceBase(), WebviewInterface {
        var type: String = ""
        @JavascriptInterface
        fun submitForm(type: String ){

            this.type = type
            showInterstitialAds();
        }

        override fun doIt() {
            val m = HashMap<String, String>()
            // A type of 4 gives the asset name tab2/mol/hl4, and an unset type gives tab2/mol/hl.
            // activity!! throws NullPointerException when the fragment is detached.
            val html = Config().loadFullHtml(activity!!,"${pre}hl${type}",true, m,null,TAG)
            loadDataWebView(TAG,html )
        }
    }
}
