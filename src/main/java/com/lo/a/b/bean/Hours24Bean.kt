/*
 * Unlike its sibling records, this response is not Serializable, so it cannot go through Java
 * serialization as it stands. It nests an rc block and a data block holding one city and a list of
 * hourly entries, all nullable and defaulting to null.
 */
package com.lo.a.b.bean

class Hours24Bean {

    @JvmField
    var code = 0
    var msg: String? = null
    var rc: RcBean? = null

    @JvmField
    var data: DataBean? = null

    class RcBean{

        var c = 0
        var p: String? = null

    }

    class DataBean{

        @JvmField
        var city: CityBean? = null

        @JvmField
        var hourly: List<HourlyBean>? = null

        class CityBean{

            @JvmField
            var name: String? = null
            var pname: String? = null
            var timezone: String? = null
            var ianatimezone: String? = null
            var secondaryname: String? = null
            /**
             * This cityId is an Int defaulting to 0, while the top-level city records keep ids as
             * strings.
             */
            var cityId = 0
            var counname: String? = null
        }

        class HourlyBean{

            var date: String? = null
            /**
             * temp is the only Float reading in the entry; most other readings are nullable
             * strings.
             */
            @JvmField
            var temp = 0f
            var iconDay: String? = null
            var iconNight: String? = null
            var updatetime: String? = null
            var conditionId = 0
            var realFeel: String? = null
            @JvmField
            var windDir: String? = null
            var windDegrees: String? = null
            var windSpeed: String? = null
            @JvmField
            var windlevel: String? = null
            @JvmField
            var humidity: String? = null
            var pressure: String? = null
            var uvi: String? = null
            var qpf: String? = null
            var snow: String? = null
            var pop: String? = null

            @JvmField
            var condition: String? = null
            /**
             * The hour defaults to 0, so an unset entry cannot be told apart from one at hour 0.
             */
            @JvmField
            var hour = 0
        }
    }
}
