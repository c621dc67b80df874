/*
 * Names a period by uid. The ad indices default to -1, and isAd reads -1 as content, so only a
 * real group index marks an ad.
 */
package app.batch

data class PeriodId(val periodUid: Any?, val adGroupIndex: Int = -1, val adIndexInAdGroup: Int = -1) {
    fun isAd() = adGroupIndex != -1
}
