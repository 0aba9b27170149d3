// Stand-in for AMap's coordinate type (renderer not available).
package com.amap.api.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
