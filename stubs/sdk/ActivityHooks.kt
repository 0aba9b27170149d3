// Stand-in for the ad and analytics module's activity hooks, which are not served. It shows no
// ads: the splash's ad phase is ended through its controller, and back finishes the activity.
package sdk

import ad.AdController
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import listener.TabCallback

object ActivityHooks {
    private var background = false

    fun init(application: Application, config: Map<String, Any>) {}

    // No ad is ever ready, so the splash progress runs its full course.
    fun isEnabled(): Boolean = false

    fun setBackground(background: Boolean) {
        this.background = background
    }

    fun initPrivacy(activity: Activity) {}

    fun loadAd(activity: Activity, container: ViewGroup, controller: AdController) {
        controller.cancelAd()
    }

    fun setupWebView(webView: WebView?) {}

    fun showPrivacyDialog(activity: Activity, callback: TabCallback) {
        val links = LinearLayout(activity)
        links.orientation = LinearLayout.VERTICAL
        links.addView(TextView(activity).apply { text = "《用户协议》"; setOnClickListener { callback.onUserAgreementClick() } })
        links.addView(TextView(activity).apply { text = "《隐私政策》"; setOnClickListener { callback.onPrivacyPolicyClick() } })
        AlertDialog.Builder(activity).setView(links).setPositiveButton("关闭", null).show()
    }

    fun handleNewIntent(activity: Activity) {}

    fun handleStop() {}

    fun handleBackPressed(activity: Activity) {
        activity.finish()
    }
}
