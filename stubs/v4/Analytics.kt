// Stand-in for the analytics module, which is not served: events are only logged.
package v4

import android.content.Context
import android.util.Log

object Analytics {
    fun reportPage(context: Context, page: String) {
        Log.d("Analytics", "page $page")
    }

    fun onEvent(context: Context, event: String) {
        Log.d("Analytics", "event $event")
    }
}
