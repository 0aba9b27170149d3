// Stand-in for AMap's location client, a device service that can't run here. startLocation answers
// once, on the main thread, from the Android LocationManager's last known fix (GPS, then network).
package com.amap.api.location

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class AMapLocationClient(private val context: Context) {

    fun interface AMapLocationListener {
        fun onLocationChanged(location: AMapLocation?)
    }

    private var option: AMapLocationClientOption? = null
    private var listener: AMapLocationListener? = null
    private var started = false

    /**
     * The option is stored but never read, so once-only and mode settings change nothing here.
     * AMap's client locates according to them.
     */
    fun setLocationOption(option: AMapLocationClientOption?) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun startLocation() {
        started = true
        Handler(Looper.getMainLooper()).post {
            if (started) listener?.onLocationChanged(lastFix())
        }
    }

    private fun lastFix(): AMapLocation {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val last = try {
            lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        if (last == null) {
            return AMapLocation(android.location.Location("")).apply {
                errorCode = ERROR_NO_FIX
                errorInfo = "no location fix"
            }
        }
        return AMapLocation(last)
    }

    fun stopLocation() {
        started = false
    }

    fun onDestroy() {
        started = false
        listener = null
    }

    companion object {
        const val ERROR_NO_FIX = 12

        @JvmStatic
        fun updatePrivacyShow(context: Context?, isContains: Boolean, isShow: Boolean) {}

        @JvmStatic
        fun updatePrivacyAgree(context: Context?, isAgree: Boolean) {}
    }
}
