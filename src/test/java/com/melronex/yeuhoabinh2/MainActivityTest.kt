/*
 * Robolectric tests that drive MainActivity's tab buttons and check which asset page each tab
 * loads into its WebView. They call each tab's JavaScript bridge as its form would and inspect the
 * HTML the bridge hands back. The tab helper clicks a button and runs the pending fragment
 * transaction. The submit helper builds on it and reads the last loadDataWithBaseURL call.
 * Tab3Fragment's digit reduction and Config's page wrapping are also tested directly.
 */
package com.melronex.yeuhoabinh2

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.melronex.yeuhoabinh2.fragments.Tab10Fragment
import com.melronex.yeuhoabinh2.fragments.Tab1Fragment
import com.melronex.yeuhoabinh2.fragments.Tab2Fragment
import com.melronex.yeuhoabinh2.fragments.Tab3Fragment
import com.melronex.yeuhoabinh2.util.Config
import com.yeuhoabinh.tronbogiaimagiacmothoivandiemlanhdu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs onCreate with a null saved state, so tab 1 is already shown before any test
     * clicks; JUnit builds a new test instance, and so a new activity, for each test method.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun tab(button: Int): WebView {
        activity.findViewById<View>(button).performClick()
        // commit() only schedules the replace; idling the main looper runs it, so the lookup below
        // finds the newly chosen tab's WebView.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.webView)
    }

    /** Sends the form to the tab's bridge as its page does and returns the HTML that the WebView got. */
    private fun <T> submit(button: Int, send: (T) -> Unit): String {
        val webView = tab(button)
        @Suppress("UNCHECKED_CAST")
        send(shadowOf(webView).getJavascriptInterface("Android") as T)
        // The button's resource entry name, such as tab3, is also the asset folder that the bridge
        // must use as its base URL.
        val tag = activity.resources.getResourceEntryName(button)
        assertEquals("file:///android_asset/$tag/", shadowOf(webView).lastLoadDataWithBaseURL.baseUrl)
        return shadowOf(webView).lastLoadDataWithBaseURL.data
    }

    @Test
    fun startsOnTab1AndEachButtonShowsItsPage() {
        // Read before any click, so the expected value is tab 1's page from the initial show.
        assertEquals("file:///android_asset/tab1/index.html", urlCurrent)
        // The list ends on tab1 so that tab 1 is also checked after being replaced and shown
        // again.
        for (button in listOf(R.id.tab2, R.id.tab3, R.id.tab10, R.id.tab1)) {
            val webView = tab(button)
            val page = activity.resources.getResourceEntryName(button) + "/index.html"
            assertEquals("file:///android_asset/$page", shadowOf(webView).lastLoadedUrl)
            assertEquals(shadowOf(webView).lastLoadedUrl, urlCurrent)
            assertTrue(activity.assets.open(page).reader().readText().contains("Android.submitForm("))
            assertTrue(webView.settings.javaScriptEnabled)
            assertTrue(shadowOf(webView).getJavascriptInterface("Android") != null)
        }
    }

    @Test
    fun tab1ShowsTheOmenWithRedHeadings() {
        val html = submit<Tab1Fragment.WebAppInterface>(R.id.tab1) { it.submitForm("2", "1") }
        assertTrue(html.contains("<br/><font size=\"5\" color=\"red\"><b>Máy mắt phải giờ Tý</b></font><br />"))
        assertFalse(html.contains("h4"))
    }

    @Test
    fun tab2ShowsTheDream() {
        val html = submit<Tab2Fragment.WebAppInterface>(R.id.tab2) { it.submitForm("2") }
        assertTrue(html.contains("<h3>Mơ thấy nước</h3>"))
    }

    @Test
    fun tab3ShowsTheYearOfTheDateNumber() {
        val html = submit<Tab3Fragment.WebAppInterface>(R.id.tab3) { it.submitForm("15", "8", "1990", "2024") }
        assertTrue(html.contains("<center><h1>\nKẾT QUẢ</h1></center>"))
        assertTrue(html.contains("Năm 2024 là năm số 5 của bạn"))
        assertTrue(html.contains("sinh vào ngày 15 tháng 8 năm 1990"))
        assertFalse(html.contains("#"))
    }

    @Test
    fun tab10ShowsTheAnswer() {
        val html = submit<Tab10Fragment.WebAppInterface>(R.id.tab10) { it.submitForm("Mai đi xa có tốt không?") }
        assertTrue(html.contains("<h3>Lời giải</h3>"))
    }

    @Test
    fun getThanSoSumsTheDigitsUntilOneIsLeft() {
        // The input is day, month, birth year and target year joined: the digits of 15819902024
        // sum to 41, then 4+1 gives 5, the year number tab 3 shows; eleven nines give 99, then 18,
        // then 9.
        assertEquals(5, Tab3Fragment().getThanSo("15819902024"))
        assertEquals(9, Tab3Fragment().getThanSo("99999999999"))
    }

    @Test
    fun loadFullHtmlReplacesEveryKeyAndWrapsAPage() {
        // fullPage is true and head is null, so the asset text is wrapped in the fixed page; the
        // two later checks find the replacement at separate places.
        val html = Config().loadFullHtml(activity, "tab2/mol/hl2", true, mapOf("nước" to "NƯỚC"), null, "test")
        assertTrue(html.startsWith("<html><head><meta charset=\"UTF-8\"><meta name=\"viewport\""))
        assertTrue(html.contains("</head><body><h3>Mơ thấy NƯỚC</h3>"))
        assertTrue(html.contains("NƯỚC đục"))
        assertTrue(html.endsWith("</p>\n</body></html>"))
    }
}
