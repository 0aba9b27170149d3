/*
 * Builds the consent dialog in code. A vertical layout holds the text and two link TextViews, and
 * the AlertDialog is not cancelable, so only its two buttons close it. Tapping a link calls the
 * listener's open method and leaves the dialog showing.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import listener.PrivacyDialogListener
import privacy.PrivacyState

/**
 * The first-run consent dialog: the consent text, links to 用户协议 and 隐私政策, and agree or
 * disagree. Agreeing is recorded in PrivacyState before the listener hears of it.
 */
object PrivacyDialogHelper {

    fun show(activity: Activity, listener: PrivacyDialogListener) {
        val content = LinearLayout(activity)
        content.orientation = LinearLayout.VERTICAL
        // These are raw pixels, not dp, so the margins change with screen density.
        content.setPadding(48, 24, 48, 0)
        content.addView(TextView(activity).apply {
            text = "欢迎使用！我们会按照《用户协议》和《隐私政策》使用您的位置等信息，为您提供附近公交和天气服务。请您阅读并同意后开始使用。"
        })
        content.addView(link(activity, "用户协议") { listener.openUserAgreement() })
        content.addView(link(activity, "隐私政策") { listener.openPrivacyPolicy() })
        AlertDialog.Builder(activity)
            .setTitle("用户协议与隐私政策")
            .setView(content)
            .setCancelable(false)
            .setPositiveButton("同意") { _, _ ->
                PrivacyState.setAgreed()
                // Runs after PrivacyState.setAgreed, so listener code already sees isAgreed() as
                // true.
                listener.onAgree()
            }
            .setNegativeButton("不同意") { _, _ -> listener.onDisagree() }
            .show()
    }

    private fun link(activity: Activity, label: String, open: () -> Unit): TextView {
        val tv = TextView(activity)
        // Labels are wrapped in 《》; the tests find the links by this exact text.
        tv.text = "《$label》"
        tv.setTextColor(0xFF1C7BF2.toInt())
        tv.setPadding(0, 16, 0, 0)
        tv.setOnClickListener { open() }
        return tv
    }
}
