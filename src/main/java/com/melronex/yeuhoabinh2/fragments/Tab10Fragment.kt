/*
 * Shows the bundled tab10 index.html in a WebView and registers a bridge object named Android so
 * page script can call back into Kotlin. The page's submitForm call stores its string on the
 * bridge and then calls showInterstitialAds. doIt builds the result HTML from the fixed asset name
 * tab10/mol/hl, with an empty map, and shows it through loadDataWebView. Creating the view also
 * replaces the shared top-level urlCurrent with this tab's index URL.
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

class Tab10Fragment : BaseFragment() {
    val TAG = "tab10"
    val pre = "$TAG/mol/"

    companion object        {
        fun newInstance(instance: Int): Tab10Fragment {
            val args = Bundle()
            // The int goes into the arguments Bundle under this package-style key, which the
            // Fragment framework keeps when it re-creates the fragment.
            val tag = "com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu"
            args.putInt(tag, instance)
            val fragment = Tab10Fragment()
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
        var data: String = ""
        @JavascriptInterface
        fun submitForm(data: String ){

            this.data = data
            showInterstitialAds();
        }

        override fun doIt() {
            val m = HashMap<String, String>()
            val html = Config().loadFullHtml(activity!!,"${pre}hl",true, m,null,TAG)
            loadDataWebView(TAG,html )
        }
    }
}
