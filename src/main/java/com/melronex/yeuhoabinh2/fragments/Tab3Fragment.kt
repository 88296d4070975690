/*
 * Runs a date-based lookup. The tab3 asset page, shown in a WebView with a bridge named Android,
 * submits a day, month and year plus a second year, namxem. submitForm stores all four values and
 * calls showInterstitialAds. doIt joins the values, reduces their digits to a single digit with
 * getThanSo, and loads tab3/mol/hl followed by that digit through Config().loadFullHtml. Three map
 * entries supply text for the ###1, ###2 and #head markers; ###1 gets a Vietnamese closing note
 * built from the submitted date and year.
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

class Tab3Fragment : BaseFragment() {
    val TAG = "tab3"
    val pre = "$TAG/mol/"

    companion object        {
        fun newInstance(instance: Int): Tab3Fragment {
            val args = Bundle()
            val tag = "com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu"
            args.putInt(tag, instance)
            val fragment = Tab3Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    // Sums the digits, repeating until a single digit is left
    fun getThanSo(ngayThangNam : String) : Int{
        var value = 0;
        // Every character must be a digit, because Integer.parseInt throws NumberFormatException
        // on a separator, space or sign; an empty string returns 0.
        for (s in ngayThangNam.toCharArray()) {
            value += Integer.parseInt(s.toString())
        }
        // For example, day 12, month 3, year 1990 and namxem 2024 give a digit sum of 33, then 3+3
        // = 6, so every result lies in 0..9.
        while (value >= 10){
            val digits = value.toString().toCharArray()
            value = 0;
            for (s in digits) {
                value += Integer.parseInt(s.toString())
            }
        }
        return value;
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
        var day: String = ""
        var month: String = ""
        var year : String = ""
        var namxem : String = ""
        @JavascriptInterface
        fun submitForm(day: String , month: String, year: String, namxem: String ){

            this.day = day
            this.month = month
            this.year = year
            this.namxem = namxem
            showInterstitialAds();
        }

        override fun doIt() {
            // The fields are joined with no separator, so a leading zero, as in 03 against 3, does
            // not change the digit sum.
            val thanso = getThanSo("$day$month$year$namxem")
            val m = HashMap<String, String>()
            m.put("###2", namxem)
            m.put("###1", "<p>Phía trên là lời giải năm $namxem cho bạn sinh vào" +
                    " ngày $day tháng $month năm $year, mặc dầu lời giải là vậy nhưng mọi sự còn tùy duyên," +
                    " tùy duyên ở đây liên quan đến cung phúc đức hiện đời của bạn, " +
                    "vấn đề có thể sẽ tốt hơn hoặc xấu hơn dự đoán tùy vào phúc đức bạn có. Mọi sự tùy duyên bạn nhé, chúc bạn thành công và vui vẻ!</p>")
            m.put("#head"," <center><h1>\n" +
                    "KẾT QUẢ</h1></center>")
            val html = Config().loadFullHtml(activity!!,"${pre}hl${thanso}",true, m,null,TAG)
            loadDataWebView(TAG,html )
        }
    }
}
