package device

import android.os.Build

/**
 * The phone's maker, model and Android version, shown on the splash screen.
 */
object DeviceInfo {
    fun getDeviceInfo(): String = "${Build.MANUFACTURER} ${Build.MODEL} Android ${Build.VERSION.RELEASE}"
}
