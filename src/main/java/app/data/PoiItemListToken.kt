/*
 * Gson type token that lets JSON lists deserialize with PoiItem elements.
 */
package app.data

import com.amap.api.services.core.PoiItem
import com.google.gson.reflect.TypeToken

class PoiItemListToken : TypeToken<List<PoiItem>>()
