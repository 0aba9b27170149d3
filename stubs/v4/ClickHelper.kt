// Stand-in for the ad module's click helper, which is not served: the click goes straight through.
package v4

import android.app.Activity

object ClickHelper {
    fun handleClick(activity: Activity?, tag: String, action: Runnable) {
        action.run()
    }
}
