// Stand-in for the ad module's banner, which is not served: no banner, the container stays empty.
package ads

import android.app.Activity
import android.widget.FrameLayout

object BannerAd {
    fun show(activity: Activity?, container: FrameLayout?, tag: String) {}
}
