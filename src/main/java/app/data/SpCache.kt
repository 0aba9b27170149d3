/*
 * Persists app data in SharedPreferences files through one shared instance obtained from
 * getInstance. Methods without a file name work on the "USER" file, while those ending in In take
 * the file name as a parameter. Lists and arbitrary objects are stored as Gson JSON strings and
 * read back with a TypeToken or a Class. Each write opens an editor, puts one value and calls
 * commit, which writes to disk synchronously on the calling thread. Every access goes through
 * getPrefs, so BaseApplication.appContext must be set first.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.lo.a.b.base.BaseApplication
import com.lo.a.b.bean.CityBean
import kotlin.jvm.JvmStatic

class SpCache {

    /**
     * Gson turns a null list into the JSON text "null", which is stored as is.
     */
    fun savePoiItems(key: String?, poiItems: List<PoiItem>?) {
        val gson = Gson()
        val sharedPreferences = getPrefs("USER")

        val edit = sharedPreferences.edit()
        edit.putString(key, gson.toJson(poiItems))
        edit.commit()
    }


    fun saveCityBeans(key: String?, cityBeans: List<CityBean>?) {
        val gson = Gson()
        val sharedPreferences = getPrefs("USER")

        val edit = sharedPreferences.edit()
        edit.putString(key, gson.toJson(cityBeans))
        edit.commit()
    }


    /**
     * An absent key gives a new empty list. Otherwise the JSON is parsed with PoiItemListToken, so
     * elements come back as PoiItem rather than as Gson maps.
     */
    fun getPoiItems(key: String?): List<PoiItem> {
        val sharedPreferences = getPrefs("USER")
        val jsonStr = sharedPreferences.getString(key, null)
        if (jsonStr == null) {
            return ArrayList<PoiItem>()
        }
        val gson = Gson()
        val token = PoiItemListToken()
        return gson.fromJson(jsonStr, token.type)
    }


    /**
     * Same pattern as getPoiItems, using CityBeanListToken so elements come back as CityBean.
     */
    fun getCityBeans(key: String?): List<CityBean> {
        val sharedPreferences = getPrefs("USER")
        val jsonStr = sharedPreferences.getString(key, null)
        if (jsonStr == null) {
            return ArrayList<CityBean>()
        }
        val gson = Gson()
        val token = CityBeanListToken()
        return gson.fromJson(jsonStr, token.type)
    }


    /**
     * Works like putString but on the named file. For example, putStringIn("USER", k, v) and
     * putString(k, v) write the same entry.
     */
    fun putStringIn(shareName: String, key: String?, value: String?) {
        val sp = getPrefs(shareName)
        val editor = sp.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getStringIn(shareName: String, key: String?, defaultValue: String?): String? {
        val sp = getPrefs(shareName)
        return sp.getString(key, defaultValue)
    }


    fun putIntIn(shareName: String, key: String?, value: Int) {
        val sp = getPrefs(shareName)
        val editor = sp.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getIntIn(shareName: String, key: String?, defaultValue: Int): Int {
        val sp = getPrefs(shareName)
        return sp.getInt(key, defaultValue)
    }

    fun putFloatIn(shareName: String, key: String?, value: Float) {
        val sp = getPrefs(shareName)
        val editor = sp.edit()
        editor.putFloat(key, value)
        editor.commit()
    }

    fun getFloatIn(shareName: String, key: String?, defaultValue: Float): Float {
        val sp = getPrefs(shareName)
        return sp.getFloat(key, defaultValue)
    }


    fun putLongIn(shareName: String, key: String?, value: Long) {
        val sp = getPrefs(shareName)
        val editor = sp.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLongIn(shareName: String, key: String?, defaultValue: Long): Long {
        val sp = getPrefs(shareName)
        return sp.getLong(key, defaultValue)
    }

    /**
     * Dispatches on the runtime type to the typed setters for "USER". A Boolean, a Double, null or
     * any other type is not stored.
     */
    fun putAny(key: String?, value: Any?) {
        if (value is String) {
            putString(key, value)
        } else if (value is Int) {
            putInt(key, value)
        } else if (value is Long) {
            putLong(key, value)
        } else if (value is Float) {
            putFloat(key, value)
        }
    }

    /**
     * Null goes to putString as null, which SharedPreferences treats as removing the key, so a
     * later getObject returns null.
     */
    fun putObject(key: String?, value: Any?) {
        if (value == null) {
            putString(key, null)
            return
        }

        val jsonStr = Gson().toJson(value)
        putString(key, jsonStr)
    }

    /**
     * Returns defaultValue when the key is absent or its JSON parses to null; otherwise returns
     * the stored object.
     */
    fun <T> getObjectOrDefault(key: String?, clazz: Class<T>?, defaultValue: T): T {
        val obj = getObject(key, clazz) ?: return defaultValue
        return obj
    }

    /**
     * Parses with a raw Class, so passing a collection class such as List gives elements as Gson
     * map objects. Bean lists need the token-based getters.
     */
    fun <T> getObject(key: String?, clazz: Class<T>?): T? {
        val jsonStr = getString(key, null) ?: return null
        return Gson().fromJson(jsonStr, clazz)
    }


    fun putString(key: String?, value: String?) {
        val sp = getPrefs("USER")
        val editor = sp.edit()
        editor.putString(key, value)
        editor.commit()
    }

    fun getString(key: String?, defaultValue: String?): String? {
        val sp = getPrefs("USER")
        return sp.getString(key, defaultValue)
    }

    /**
     * Returns "" when the key is absent.
     */
    fun getStringOrEmpty(key: String?): String? {
        val sp = getPrefs("USER")
        return sp.getString(key, "")
    }

    fun putInt(key: String?, value: Int) {
        val sp = getPrefs("USER")
        val editor = sp.edit()
        editor.putInt(key, value)
        editor.commit()
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        val sp = getPrefs("USER")
        return sp.getInt(key, defaultValue)
    }

    fun putFloat(key: String?, value: Float) {
        val sp = getPrefs("USER")
        val editor = sp.edit()
        editor.putFloat(key, value)
        editor.commit()
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        val sp = getPrefs("USER")
        return sp.getFloat(key, defaultValue)
    }

    fun putLong(key: String?, value: Long) {
        val sp = getPrefs("USER")
        val editor = sp.edit()
        editor.putLong(key, value)
        editor.commit()
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        val sp = getPrefs("USER")
        return sp.getLong(key, defaultValue)
    }

    /**
     * Opens the named file in private mode on each call. The !! throws NullPointerException if
     * appContext has not been set.
     */
    fun getPrefs(name: String): SharedPreferences {
        return BaseApplication.appContext!!.getSharedPreferences(name, Context.MODE_PRIVATE)
    }


    companion object {
        const val DEFAULT_SHARE_NAME = "USER"


        /**
         * Key strings shared between writers and readers of the "USER" file.
         */
        const val KEY_ADD_LIST = "addList"


        const val KEY_SEARCH_LIST = "searchList"


        const val KEY_ADD_BEAN = "addBean"


        const val KEY_ADD_BEAN1 = "addBean1"

        const val KEY_CITY_BEAN = "cityBean"

        const val KEY_SELECT_CITY_BEAN = "selectCityBean"


        private var instance: SpCache? = null

        /**
         * Creates the instance lazily under the class lock, with a second null check inside the
         * lock so that only one instance is created.
         */
        @JvmStatic
        fun getInstance(): SpCache {
            if (instance == null) {
                synchronized(SpCache::class.java) {
                    if (instance == null) {
                        instance = SpCache()
                    }
                }
            }
            return instance!!
        }
    }

}
