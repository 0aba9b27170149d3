// Stand-in for the ad module's configuration builder, which is not served: it only collects the
// values the app sets.
package sdk

class SdkConfigBuilder {
    private val values = HashMap<String, Any>()

    private fun set(key: String, value: Any): SdkConfigBuilder {
        values[key] = value
        return this
    }

    fun setChannel(v: String) = set("channel", v)
    fun setDebug(v: Boolean) = set("debug", v)
    fun setAppId(v: String) = set("appId", v)
    fun setMediaId(v: String) = set("mediaId", v)
    fun setAppKey(v: String) = set("appKey", v)
    fun setSplashId(v: String) = set("splashId", v)
    fun setBannerId(v: String) = set("bannerId", v)
    fun setInterstitialId(v: String) = set("interstitialId", v)
    fun setRewardId(v: String) = set("rewardId", v)

    fun build(): Map<String, Any> = values
}
