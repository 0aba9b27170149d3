/*
 * Serializable result holding integer code and data plus a nullable message.
 */
package com.lo.a.b.bean

import java.io.Serializable

class BaseaBean : Serializable {

    @JvmField
    var code: Int = 0
    var data: Int = 0
    var msg: String? = null
}
