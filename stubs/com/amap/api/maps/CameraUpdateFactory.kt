// Stand-in for AMap's camera factory (renderer not available).
package com.amap.api.maps

import com.amap.api.maps.model.LatLng

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(target: LatLng, zoom: Float) = AMap.CameraUpdate(target, zoom)
}
