/*
 * applyStatusBar makes the status bar transparent and lets the content draw under it.
 * setFitsSystemWindows lets a page choose whether its root view pads itself below the bar.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

/**
 * Lays the content under a transparent status bar.
 */
object StatusBarHelper {

    fun applyStatusBar(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // ORs into the existing flags, so a light-status-bar bit set by AppUtils stays set.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun setFitsSystemWindows(activity: Activity, fitsSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Acts on the activity's own layout root. With no content set, getChildAt returns null and
        // nothing changes.
        content.getChildAt(0)?.fitsSystemWindows = fitsSystemWindows
    }
}
