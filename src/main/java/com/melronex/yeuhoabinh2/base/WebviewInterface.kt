package com.melronex.yeuhoabinh2.base

/** What a tab's bridge does once the interstitial ad is over: build and show the result. */
interface WebviewInterface {
    fun doIt()
}
