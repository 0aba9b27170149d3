/*
 * Serializable response whose nullable data block holds temperature and weather as text, so any
 * numeric use needs parsing.
 */
package com.lo.a.b.bean

import java.io.Serializable

class WaBean : Serializable {

    @JvmField
    var code: Int = 0
    var msg: String? = null
    @JvmField
    var data: DataBean? = null

    class DataBean : Serializable {

        @JvmField
        var temperature: String? = null
        @JvmField
        var weather: String? = null
    }
}
