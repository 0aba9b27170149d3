/*
 * Gson type token that lets JSON lists deserialize with CityBean elements.
 */
package app.data

import com.google.gson.reflect.TypeToken
import com.lo.a.b.bean.CityBean

class CityBeanListToken : TypeToken<List<CityBean>>()
