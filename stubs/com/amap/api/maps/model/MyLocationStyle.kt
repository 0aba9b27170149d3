// Stand-in for AMap's my-location style (renderer not available).
package com.amap.api.maps.model

class MyLocationStyle {
    var type = 0
        private set
    var isShowMyLocation = false
        private set

    fun myLocationType(type: Int): MyLocationStyle {
        this.type = type
        return this
    }

    fun showMyLocation(show: Boolean): MyLocationStyle {
        isShowMyLocation = show
        return this
    }
}
