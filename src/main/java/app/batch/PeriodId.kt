package app.batch

data class PeriodId(val value: Any?, val adGroupIndex: Int = -1, val adIndexInAdGroup: Int = -1) {
    fun isAd() = adGroupIndex != -1
}
