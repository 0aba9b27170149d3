// Stand-in for AutoSize's unit helper, which is not served: dp to px by the display density.
package me.jessyan.autosize.utils

import android.content.Context

object AutoSizeUtils {
    @JvmStatic
    fun dp2px(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()
}
