/*
 * Holds a parsed server response: a status code, a message, an rc pair and a data block with a
 * city description and an air-quality reading. Every field starts as zero or null, so callers must
 * null-check each nested bean before reading it.
 */
package com.lo.a.b.bean

class ZlBean {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        class CityBean {
            var cityId = 0
            var name: String? = null
            var pname: String? = null
            var secondaryname: String? = null
            var ianatimezone: String? = null
            var timezone: String? = null
            var counname: String? = null
        }

        var city: CityBean? = null

        class AqiBean {
            @JvmField
            var value = 0
            var pubtime: Long = 0
            var pm25: String? = null
            var pm10: String? = null
            var co: String? = null
            var no2: String? = null
            var o3: String? = null
            var so2: String? = null
            var pm25C: String? = null
            var pm10C: String? = null
            var coC: String? = null
            var no2C: String? = null
            var o3C: String? = null
            var so2C: String? = null
            var cityName: String? = null
            var rank: String? = null
        }

        @JvmField
        var aqi: AqiBean? = null
    }

    var code = 0
    var msg: String? = null
    var rc: RcBean? = null

    class RcBean {
        var c = 0
        var p: String? = null
    }
}
