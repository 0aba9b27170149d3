/*
 * Serializable response holding a code, message and nullable list of entries; each entry carries
 * identifying text, distance, a collect flag and stop names.
 */
package com.lo.a.b.bean

import java.io.Serializable

class BusBean : Serializable {

    @JvmField
    var code: Int = 0
    var msg: String? = null
    @JvmField
    var data: List<DataBean>? = null

    class DataBean : Serializable {

        @JvmField
        var id: String? = null
        @JvmField
        var name: String? = null
        var location: String? = null
        @JvmField
        var distance: String? = null
        var isCollect: Boolean = false

        @JvmField
        var busstops: List<String>? = null

    }
}
