package listener

/**
 * What the first-run privacy dialog reports back to the splash screen.
 */
interface PrivacyDialogListener {
    fun onAgree()
    fun onDisagree()
    fun openPrivacyPolicy()
    fun openUserAgreement()
}
