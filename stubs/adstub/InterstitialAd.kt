// Stand-in for the interstitial ad service, which is not rebuilt here: it has no ad to show,
// so it hands straight on to what runs after the ad.
package adstub

object InterstitialAd {
    fun show(afterAd: () -> Unit) = afterAd()
}
