// Stand-in for AutoSize's adapt listener type, which is not served.
package me.jessyan.autosize

import android.app.Activity

interface onAdaptListener {
    fun onAdaptBefore(target: Any, activity: Activity)
    fun onAdaptAfter(target: Any, activity: Activity)
}
