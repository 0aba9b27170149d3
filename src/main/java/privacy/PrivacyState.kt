package privacy

import app.data.SpCache

/**
 * Whether the user has agreed to the privacy policy, kept in the app's preferences so that later
 * launches skip the dialog.
 */
object PrivacyState {
    private const val KEY_AGREED = "privacyAgreed"

    fun isAgreed(): Boolean = SpCache.getInstance().getInt(KEY_AGREED, 0) == 1

    fun setAgreed() {
        SpCache.getInstance().putInt(KEY_AGREED, 1)
    }
}
