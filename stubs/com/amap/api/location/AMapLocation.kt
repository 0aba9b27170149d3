// Stand-in for AMap's location fix: an Android Location with AMap's error code and text.
package com.amap.api.location

import android.location.Location

class AMapLocation(location: Location) : Location(location) {
    var errorCode = 0
    var errorInfo: String? = null
}
