/*
 * Shows the tab1 asset page in a WebView and exposes a bridge named Android. Its submitForm stores
 * two strings, seal and hh, and then calls showInterstitialAds. doIt joins those stored strings
 * into an asset name under tab1/mol/, loads that asset through Config().loadFullHtml with a
 * two-entry markup map, and shows the result with loadDataWebView. doIt reads the fields that
 * submitForm set, so if submitForm has not run, both are empty and the name becomes
 * tab1/mol/mol__.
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

class Tab1Fragment : BaseFragment() {
    val TAG = "tab1"
    val pre = "$TAG/mol/"

    companion object        {
        fun newInstance(instance: Int): Tab1Fragment {
            val args = Bundle()
            val tag = "com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu"
            args.putInt(tag, instance)
            val fragment = Tab1Fragment()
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
        var seal: String = ""
        var hh : String = ""
        @JavascriptInterface
        fun submitForm(seal: String, hh : String){

            this.seal = seal
            this.hh = hh
            showInterstitialAds();
        }

        override fun doIt() {
            val m = HashMap<String, String>()
            // These entries pair the red h4 opening tag and the h4 closing tag with bold, red font
            // markup, and the map is passed to loadFullHtml.
            m.put("<h4 class=\"red\">","<br/><font size=\"5\" color=\"red\"><b>")
            m.put("</h4>","</b></font><br />")
            // For seal 3 and hh 7, the asset name is tab1/mol/mol_3_7. activity!! throws
            // NullPointerException when the fragment has no activity.
            val html = Config().loadFullHtml(activity!!,"${pre}mol_${seal}_${hh}",true, m,null,TAG)
            loadDataWebView(TAG,html )
        }
    }
}
