/*
 * Gets a one-shot device location from the AMap client and reports it to a LocationCallback, but
 * only after Android's Geocoder has named a city for that fix. startLocation creates the client if
 * needed, registers onLocationResult as the listener and starts locating. onLocationResult chooses
 * success or failure and then calls release. The client is therefore destroyed after every result
 * and rebuilt by the next startLocation.
 */
package app.data

import android.app.Activity
import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import java.io.IOException
import java.util.Locale

object LocationHelper {

    private var client: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    // 地址经纬度
    var defaultLatitude = 30.25258003
    var defaultLongitude = 120.1650798
    var city: String = "杭州市"

    // 定位回调接口
    interface LocationCallback {
        fun onSuccess(location: AMapLocation?)
        fun onFailure(error: String?)
    }

    // 初始化并启动定位
    fun startLocation(context: Activity, callback: LocationCallback) {
        initClient(context)
        // 设置定位监听器
        client!!.setLocationListener { location ->
            onLocationResult(
                context,
                callback,
                location
            )
        }
        // 启动定位
        client!!.startLocation()
    }

    fun onLocationResult(
        context: Activity,
        callback: LocationCallback,
        location: AMapLocation?
    ) {
        // Error code 0 means AMap produced a fix. The city found only decides between success and
        // failure; the callback receives the raw location, not the city name.
        if (location != null && location.errorCode == 0) {
            val latitude = location.latitude
            val longitude = location.longitude

            // 使用 Geocoder 获取城市信息
            val city: String? = reverseGeocode(context, latitude, longitude)
            if (city.isNullOrEmpty()) {
                callback.onFailure("未获取到城市信息")
            } else {
                callback.onSuccess(location)
            }
        } else {
            val error = if (location != null) {
                "定位失败，错误码：" + location.errorCode + "，错误信息：" + location.errorInfo
            } else {
                "定位失败，错误码：未知错误，错误信息："
            }
            callback.onFailure(error)
        }
        release()
    }

    // 使用 Geocoder 获取城市信息
    fun reverseGeocode(
        activity: Activity,
        latitude: Double,
        longitude: Double
    ): String {
        // Returns an empty string in four cases: no geocoder is present, no address matches, the
        // address has no locality, or the lookup throws IOException. getFromLocation blocks, so it
        // runs on whichever thread delivered the location.
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(activity, Locale.getDefault())

            try {
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                if (!addresses.isNullOrEmpty()) {
                    val address: Address = addresses[0]
                    val cityName = address.locality
                    return cityName ?: ""
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun initClient(context: Context) {
        // 只初始化一次
        if (client == null) {
            try {
                // The client is created with the application context rather than the Activity. A
                // constructor failure is rethrown as an unchecked exception.
                client = AMapLocationClient(context.applicationContext);
            } catch (e: Exception) {
                throw RuntimeException(e)
            }

            // 设置定位参数
            clientOption = AMapLocationClientOption()
            // 设置定位模式为高精度模式（Battery_Saving为低功耗模式，Device_Sensors为仅设备模式）
            clientOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 设置是否返回地址信息
            clientOption!!.isNeedAddress = true
            // 设置是否允许模拟位置
            clientOption!!.isMockEnable = false
            // 设置定位是否只定位一次
            clientOption!!.isOnceLocation = true
            // 设置定位参数
            client!!.setLocationOption(clientOption)
        }
    }

    // 释放定位资源
    fun release() {
        // After release, client is null, so a second call does nothing and the next initClient
        // builds a fresh client and option set.
        if (client != null) {
            client!!.stopLocation()
            client!!.onDestroy()
            client = null
            clientOption = null
        }
    }

}
