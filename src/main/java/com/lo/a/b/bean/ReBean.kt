/*
 * Serializable response whose nullable data block carries a single nullable time string.
 */
package com.lo.a.b.bean

import java.io.Serializable

class ReBean : Serializable {

    @JvmField
    var code: Int = 0
    var msg: String? = null
    @JvmField
    var data: DataBean? = null

    class DataBean : Serializable {

        @JvmField
        var time: String? = null
    }
}
