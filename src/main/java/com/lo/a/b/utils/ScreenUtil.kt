/*
 * Screen sizes in pixels; the status bar height is taken from AppUtils, so both report the same
 * value.
 */
package com.lo.a.b.utils

import android.content.Context

object ScreenUtil {

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getStatusBarHeight(context: Context): Int = AppUtils.getStatusBarHeight(context)

    /**
     * For example, 10 dip at density 2.75 gives 27.5 px, unrounded.
     */
    fun dipToPx(context: Context, dip: Float): Float = dip * context.resources.displayMetrics.density
}
