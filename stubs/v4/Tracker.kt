// Stand-in for the analytics module's layout tracker, which is not served: it only logs.
package v4

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout

object Tracker {
    fun bindLayout(activity: Activity, layout: FrameLayout?, page: String) {
        Log.d("Tracker", "layout $page")
    }
}
