/*
 * Serializable response nesting one nullable data entry, which in turn holds a nullable list of
 * line entries with id, name, time, end stops and two flags that default to false.
 */
package com.lo.a.b.bean

import java.io.Serializable

class BusDetailBean : Serializable{

    @JvmField
    var code: Int = 0
    var msg: String? = null
    @JvmField
    var data: DataBean? = null

    class DataBean : Serializable {

        var id: String? = null
        var name: String? = null
        var location: String? = null
        /**
         * Stays null until assigned, so Kotlin callers must null-check before iterating the line
         * entries.
         */
        @JvmField
        var buslines: List<BuslinesBean>? = null

        class BuslinesBean : Serializable {

            @JvmField
            var id: String? = null
            @JvmField
            var name: String? = null
            @JvmField
            var time: String? = null
            var location: String? = null
            var start_stop: String? = null
            var end_stop: String? = null
            var isHasData: Boolean = false
            var isCollect: Boolean = false
        }
    }
}
