/*
 * Serializable minimal city record of code and name, both defaulting to empty.
 */
package com.lo.a.b.bean

import java.io.Serializable

class CityBean1 : Serializable {

    @JvmField
    var citycode = ""//城市id

    @JvmField
    var cityName = ""//城市名

}
