// Stand-in for AMap's map object (renderer not available): it keeps the flags, the location style
// and the camera that the app moves, so they can be read back.
package com.amap.api.maps

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle

class AMap {
    class UiSettings {
        var isZoomControlsEnabled = false
    }

    class CameraUpdate(val target: LatLng, val zoom: Float)

    var isMyLocationEnabled = false
    var isTrafficEnabled = false
    val uiSettings = UiSettings()
    var myLocationStyle: MyLocationStyle? = null
        private set
    var cameraPosition: CameraUpdate? = null
        private set

    fun setMyLocationStyle(style: MyLocationStyle) {
        myLocationStyle = style
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update
    }
}
