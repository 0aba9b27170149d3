// Stand-in for AMap's location options (the phone's location service stands behind the client).
package com.amap.api.location

class AMapLocationClientOption {
    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    var locationMode = AMapLocationMode.Hight_Accuracy
    var isNeedAddress = true
    var isMockEnable = false
    var isOnceLocation = false
}
