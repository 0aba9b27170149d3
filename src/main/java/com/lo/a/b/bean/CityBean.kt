/*
 * Serializable city record; text fields default to empty strings, not null, and the hot and
 * location flags default to false.
 */
package com.lo.a.b.bean

import java.io.Serializable

class CityBean : Serializable {

    @JvmField
    var cityId = ""//城市id

    @JvmField
    var gaodeCityId = ""//城市id

    @JvmField
    var cityName = ""//城市名
    var lo = ""
    var la = ""
    var districtName = ""
    var isHot: Boolean = false
    var isLocation: Boolean = false
    var provincialName = ""

}
