/*
 * Sets up process-wide state at startup. It stores the application context, configures screen
 * adaptation, and parses a bundled city list into a shared static list. It then initialises an SDK
 * with app, splash, banner, interstitial and reward ids, and registers lifecycle callbacks. The
 * city text goes through escape cleanup, JSON parsing, a Han-only name filter, a blank-name filter
 * and name de-duplication, in that order. The callbacks count started activities in a shared state
 * object, so that coming back from the background relaunches the splash screen.
 */
package com.lo.a.b.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lo.a.b.bean.CityBean
import com.lo.a.b.bean.CityBean1
import com.lo.a.b.page.SplashActivity
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import sdk.ActivityHooks
import sdk.SdkConfigBuilder
import state.AppState
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function
import java.util.function.Predicate
import java.util.stream.Collectors

class BaseApplication : Application() {

    companion object {
        @JvmField
        var appContext: Context? = null

        var cityBeanList: List<CityBean1>? = null

        @JvmField
        var cityList: List<CityBean>? = null

        /**
         * 按 key 去重，保留首次出现的元素
         */
        @RequiresApi(api = 24)
        fun <T> distinctByKey(
            list: List<T>, keyExtractor: Function<in T, *>
        ): List<T>? {
            // Order is kept: for keys A, B, A the result holds the first A and then B. The key
            // must not be null, because the ConcurrentHashMap behind the predicate rejects null
            // keys.
            return list.stream().filter(seenKeyPredicate(keyExtractor)).collect(Collectors.toList())
        }

        /**
         * 返回只放行首次出现的 key 的过滤条件
         */
        @RequiresApi(api = 24)
        fun <T> seenKeyPredicate(
            keyExtractor: Function<in T, *>
        ): Predicate<T> {
            // Each call builds a fresh map, so a predicate remembers keys only for the stream it
            // filters.
            val seen: MutableMap<Any?, Boolean> = ConcurrentHashMap()
            // putIfAbsent returns null only when a key is inserted for the first time, and only
            // that case lets the element through.
            return Predicate { t -> seen.putIfAbsent(keyExtractor.apply(t), true) == null }
        }

        /**
         * 只保留字段全部为汉字的元素
         */
        fun <T> filterNonChinese(
            list: List<T>,
            fieldGetter: Function<T, String>
        ): List<T>? {
            return list.stream().filter { o -> isChinese(fieldGetter.apply(o)) }.collect(Collectors.toList())
        }

        /**
         * 判断字符串是否全部为汉字
         */
        private fun isChinese(str: String): Boolean {
            // Any character outside the Han script fails the whole match, so a name with a digit,
            // a space or Latin letters is dropped. An empty string is rejected before the regex
            // runs.
            return if (str.isNullOrEmpty()) false
            else str.matches(Regex("^\\p{Script=Han}+$"))
        }
    }

    /**
     * The city list is parsed synchronously here, before any activity starts, so screens can read
     * cityList right away.
     */
    override fun onCreate() {
        super.onCreate()

        // Assigned first, so the static context is available to everything after it.
        appContext = this

        // 初始化 AutoSize
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true)
            .setOnAdaptListener(AdaptListener())

        // 初始化城市列表
        loadCityList()

        // 初始化 SDK
        val builder: SdkConfigBuilder = SdkConfigBuilder()
            .setChannel("huawei")
            .setDebug(false)
            .setAppId("YOUR_APP_ID")
            .setMediaId("YOUR_MEDIA_ID")
            .setAppKey("YOUR_APP_KEY")
            .setSplashId("YOUR_SPLASH_ID")
            .setBannerId("YOUR_BANNER_ID")
            .setInterstitialId("YOUR_INTERSTITIAL_ID")
            .setRewardId("YOUR_REWARD_ID")

        // The SDK is initialised before the lifecycle callbacks are registered. Those callbacks
        // later report foreground and background changes to it through setBackground.
        ActivityHooks.init(this, builder.build())

        // 注册 Activity 生命周期监听
        registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    /**
     * 加载城市列表
     */
    fun loadCityList() {
        val assetManager = this.resources.assets
        var inputStream: InputStream? = null

        try {
            // Any failure from here through filtering is caught below and only printed, which
            // leaves cityList unchanged.
            inputStream = assetManager.open("cityListNew.txt")
            val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // readLine drops line terminators, so the lines are joined with no separator. JSON
                // does not need one between tokens.
                sb.append(line)
            }
            // The regex removes a backslash together with the next character when that character
            // does not start a valid JSON escape. A backslash before x disappears, while one
            // before n or u stays. Without this, Gson would reject the invalid escape.
            val jsonString = sb.toString()
                .replace("\\\\[^\"\\\\\\/bfnrtu]".toRegex(), "")

            val gson = Gson()
            // The anonymous TypeToken subclass keeps the List<CityBean> element type that erasure
            // would lose, so Gson builds CityBean objects.
            val listType = object : TypeToken<List<CityBean>>() {}.type
            val cities: List<CityBean>? =
                gson.fromJson<List<CityBean>>(jsonString, listType)

            // If Gson returned null, for example for empty input, cities!! throws into the catch
            // below.
            val chineseCities = filterNonChinese(cities!!) { cityBean: CityBean -> cityBean.cityName }

            val cityBeans = chineseCities!!
                .filter { cityBean -> cityBean?.cityName != null && !cityBean.cityName.trim { it <= ' ' }.isEmpty() }
            // Keeps the first entry of each cityName, so updateCityList can match at most one bean
            // per name.
            cityList = distinctByKey(cityBeans, Function { cityBean: CityBean -> cityBean.cityName })
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Both adaptation hooks are empty, so adaptation runs with no extra work before or after.
     */
    class AdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any, activity: Activity) {}
        override fun onAdaptAfter(target: Any, activity: Activity) {
        }
    }


    /**
     * Only the started and stopped hooks do any work. They keep activityCount and isBackground in
     * AppState.
     */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }


        /**
         * 从后台回到前台时重新展示开屏页
         */
        override fun onActivityStarted(activity: Activity) {
            AppState.run {
                // Android starts the next activity before it stops the previous one. Moving
                // between screens therefore goes 1 → 2 → 1 and never reaches 0.
                activityCount = activityCount + 1
                // Example: the last visible activity stops, so the count is 0 and isBackground is
                // true. When it starts again, the count becomes 1. Unless that activity is the
                // splash screen itself, the splash page is launched over it with isFromAwake set.
                if (isBackground && activity !is SplashActivity) {
                    val i = Intent(activity, SplashActivity::class.java)
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    i.putExtra("isFromAwake", true)
                    activity.startActivity(i)
                    // Zero enter and exit animations make the splash appear without a transition.
                    activity.overridePendingTransition(
                        0,
                        0
                    )
                }
                // Cleared after the check, so the splash page's own start does not launch it
                // again.
                isBackground = false
            }
            ActivityHooks.setBackground(false)
        }

        override fun onActivityStopped(activity: Activity) {
            AppState.run {
                activityCount = activityCount - 1
                // The <= test plus the reset to 0 keep the count from going negative when a stop
                // arrives without a matching start.
                if (activityCount <= 0) {
                    isBackground = true
                    activityCount = 0
                    ActivityHooks.setBackground(true)
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
