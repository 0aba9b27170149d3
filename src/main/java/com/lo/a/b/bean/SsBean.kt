/*
 * Serializable response with the same rc and city shape as the hourly response, but with one
 * current condition block. Every condition reading, including temp and conditionId, is kept as
 * nullable text.
 */
package com.lo.a.b.bean

import java.io.Serializable

class SsBean : Serializable {

    var code: Int = 0
    var msg: String? = null
    var rc: RcBean? = null

    @JvmField
    var data: DataBean? = null


    class RcBean : Serializable {

        var c: Int = 0
        var p: String? = null

    }

    class DataBean : Serializable {

        @JvmField
        var condition: ConditionBean? = null
        var city: CityBean? = null

        class ConditionBean : Serializable {

            var updatetime: String? = null
            var humidity: String? = null
            var pressure: String? = null
            var tips: String? = null
            var condition: String? = null
            var realFeel: String? = null
            var temp: String? = null
            var conditionId: String? = null
            var icon: String? = null
            var windDir: String? = null
            var windLevel: String? = null
            var windSpeed: String? = null
            var uvi: String? = null

            /**
             * Only sunRise and sunSet are raw fields in this block; the other readings are reached
             * through generated getters.
             */
            @JvmField
            var sunRise: String? = null

            @JvmField
            var sunSet: String? = null
        }

        class CityBean : Serializable {

            var pname: String? = null
            var name: String? = null
            var cityId: Int = 0
            var counname: String? = null
        }
    }
}
