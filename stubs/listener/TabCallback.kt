// Stand-in for the ad module's privacy-link callback, which is not served.
package listener

interface TabCallback {
    fun onUserAgreementClick()
    fun onPrivacyPolicyClick()
}
