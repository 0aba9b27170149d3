/*
 * Serializable response whose data entry describes one line: direction, start and end times,
 * price, end stops, a list of stops each numbered by sequence, and the current position.
 */
package com.lo.a.b.bean

import java.io.Serializable

class BusListDeatilBean : Serializable{

    @JvmField
    var code: Int = 0
    var msg: String? = null
    @JvmField
    var data: DataBean? = null

    class DataBean : Serializable {

        @JvmField
        var direc: String? = null
        @JvmField
        var start_time: String? = null
        @JvmField
        var end_time: String? = null
        @JvmField
        var total_price: String? = null
        @JvmField
        var start_stop: String? = null
        @JvmField
        var end_stop: String? = null
        var id: String? = null
        @JvmField
        var busLineDetail: List<BusLineDetailBean>? = null
        var isHasData: Boolean = false
        var isCollect: Boolean = false
        /**
         * Defaults to 0, and nothing here ties it to any sequence value in busLineDetail, so
         * matching the two is left to callers.
         */
        @JvmField
        var currentSequence: Int = 0
        var currentStop: String? = null
        var time: String? = null

        class BusLineDetailBean : Serializable{

            /**
             * Number of the stop within the line; it defaults to 0.
             */
            var sequence: Int = 0
            var name: String? = null
            var location: String? = null
            var id: String? = null
        }
    }
}
