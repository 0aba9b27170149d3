/*
 * Status bar helpers for an activity. initStatusBar hands off to StatusBarHelper, setStatusBarMode
 * picks dark or light icons, and getStatusBarHeight reads the system's own dimension.
 */
package com.lo.a.b.utils

import android.app.Activity
import android.content.Context
import android.view.View
import statusbar.StatusBarHelper

object AppUtils {

    fun initStatusBar(activity: Activity) {
        StatusBarHelper.applyStatusBar(activity)
    }

    /**
     * dark true draws the status bar icons dark, for light pages; false draws them light.
     */
    fun setStatusBarMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        // Only the light-status-bar bit changes: OR sets it and AND with its inverse clears it.
        // The layout flags from applyStatusBar are kept.
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        // An id of 0 means the dimension was not found, and the method then returns 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
