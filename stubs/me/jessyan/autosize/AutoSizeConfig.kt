// Stand-in for AutoSize's configuration, which is not served: it keeps the settings the app makes.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    /**
     * Unlike AutoSize, nothing reads these settings, so none alters adaptation or calls the
     * listener.
     */
    private var customFragment = false
    private var excludeFontScale = false
    private var listener: onAdaptListener? = null

    fun setCustomFragment(customFragment: Boolean): AutoSizeConfig {
        this.customFragment = customFragment
        return this
    }

    fun setExcludeFontScale(excludeFontScale: Boolean): AutoSizeConfig {
        this.excludeFontScale = excludeFontScale
        return this
    }

    fun setOnAdaptListener(listener: onAdaptListener): AutoSizeConfig {
        this.listener = listener
        return this
    }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
