/*
 * Starts HomeActivity against the test backend and checks each of its four tab pages through their
 * bindings. It covers tab switching and colours, the nearby stop list, the station map page, the
 * weather page and the links on the "my" page. When a tab needs a city, one is cached before the
 * activity starts. Results that arrive over the network are waited for rather than assumed present
 * after setup.
 */
package com.lo.a.b

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebSettings
import android.widget.ImageView
import com.lo.a.b.bean.BusBean
import com.lo.a.b.bean.CityBean
import com.lo.a.b.fragment.HomeFragment
import com.lo.a.b.fragment.MyFragment
import com.lo.a.b.fragment.TqFragment
import com.lo.a.b.fragment.ZdFragment
import com.lo.a.b.page.BusInfoActivity
import com.lo.a.b.page.FkActivity
import com.lo.a.b.page.HomeActivity
import com.lo.a.b.page.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J2 home tabs, J5 nearby stops, J11 station map, J12 weather, J13 my tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = startBackend()

    /**
     * Builds and starts the home screen, then idles 100 ms so work posted during setup has run
     * before a test looks at the pages.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { idle(100) }

    /**
     * Picks the only fragment of type F; single() throws if there are none or several, so a
     * missing or duplicated page fails the test.
     */
    private inline fun <reified F> HomeActivity.page(): F = fragments.filterIsInstance<F>().single()

    /**
     * Reads the icon's colour from one pixel of its background bitmap, so the background must be a
     * BitmapDrawable or the cast fails.
     */
    private fun ImageView.colour() = (background as BitmapDrawable).bitmap.getPixel(24, 24)

    @Test
    fun tabsSwitchPageColourAndIconAndBackGoesThroughTheHook() {
        val home = home()
        val b = home.binding!!
        assertEquals(listOf("HomeFragment", "ZdFragment", "TqFragment", "MyFragment"), home.fragments.map { it.javaClass.simpleName })
        b.linearTab4.performClick()
        // The fourth tab is item 3, since pager items count from zero.
        assertEquals(3, b.viewPager.currentItem)
        assertEquals(Color.parseColor("#333333"), b.tvTab4.currentTextColor)
        assertEquals(Color.parseColor("#C0C8D1"), b.tvTab1.currentTextColor)
        // The selected icon gets the blue tint, and the others the same grey as the unselected tab
        // text.
        assertEquals(Color.rgb(0x1c, 0x7b, 0xf2), b.ivTab4.colour())
        assertEquals(Color.rgb(0xc0, 0xc8, 0xd1), b.ivTab1.colour())
        // Back goes through the screen's own handler and still ends with the activity finishing.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun homeTabListsNearbyStopsWithTheirLinesAndOpensOne() {
        cacheCity("北京")
        val home = home()
        val page = home.page<HomeFragment>()
        // The stop list and the weather line load separately, so the wait covers both.
        waitFor("stops") { page.adapter!!.data.isNotEmpty() && page.binding!!.tvTq.visibility == View.VISIBLE }
        val stops = page.adapter!!.data
        assertEquals("王府井", stops[0].name)
        assertEquals(listOf("1路", "52路"), stops[0].busstops)
        // Distances end in 米; stripping it leaves whole metres, and no neighbouring pair may
        // decrease. For example, 120 then 350 passes, but 350 then 120 fails.
        assertTrue(stops.map { it.distance!!.removeSuffix("米").toInt() }.zipWithNext().all { (a, b) -> a <= b })
        // Weather reads as 晴 followed by a whole temperature that may be negative, then ℃, such as
        // 晴-3℃.
        assertTrue(page.binding!!.tvTq.text.matches(Regex("晴-?\\d+℃")))
        assertEquals(View.GONE, page.binding!!.tvEm.visibility)
        val row = page.binding!!.rV.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf("王府井", stops[0].distance, "1路", "52路"), texts(row))
        row.performClick()
        // Tapping a stop row opens the bus info screen and passes the tapped stop as a
        // serializable bean.
        val open = home.nextStarted()
        assertEquals(BusInfoActivity::class.java.name, open.component!!.className)
        assertEquals("bj1", (open.getSerializableExtra("bean") as BusBean.DataBean).id)
    }

    @Test
    fun withoutACityEachCityTabAsksToLocate() {
        // With no cached city, the stops and weather pages show their empty view, and the map and
        // weather content stay hidden.
        val home = home()
        assertEquals(View.VISIBLE, home.page<HomeFragment>().binding!!.tvEm.visibility)
        assertEquals(View.GONE, home.page<ZdFragment>().binding!!.web.visibility)
        assertEquals(View.GONE, home.page<TqFragment>().binding!!.rl.visibility)
        assertEquals(View.VISIBLE, home.page<TqFragment>().binding!!.tvEm.visibility)
    }

    @Test
    fun stationMapTabLoadsTheCityMapPage() {
        cacheCity("上海")
        val page = home().page<ZdFragment>()
        // The city name goes into the query string as plain text, not percent-encoded.
        assertEquals("https://api.busapp.example/profile/upload/dt.html?city=上海", shadowOf(page.binding!!.web).lastLoadedUrl)
        assertEquals("上海", page.binding!!.tvCity.text.toString())
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.binding!!.web.settings.mixedContentMode)
    }

    @Test
    fun weatherTabShowsTheForecast() {
        cacheCity("北京")
        val page = home().page<TqFragment>()
        val b = page.binding!!
        // The hourly list holds 24 entries once the forecast has loaded.
        waitFor("weather") { b.tvQ.text.isNotEmpty() && b.tvR1.text.isNotEmpty() && b.rV.adapter!!.itemCount == 24 }
        assertEquals("北京", b.tvCity.text.toString())
        assertEquals("晴", b.tvC1.text.toString())
        assertEquals("湿度：28%", b.tvS.text.toString())
        assertTrue(b.tvC.text.endsWith("℃"))
        assertEquals("西北风 3级", b.tvF.text.toString())
        assertEquals("良62", b.tvQ.text.toString())
        assertEquals("日出：07:28:00", b.tvR1.text.toString())
        assertEquals("日落：16:51:00", b.tvR2.text.toString())
        // City id "0" draws a failed answer. After waiting a second, the fields must still show
        // the earlier forecast: a failure leaves them untouched.
        page.refreshWeather(CityBean().apply { cityId = "0" })
        val answered = System.currentTimeMillis() + 1000
        waitFor("the failure answers") { System.currentTimeMillis() > answered }
        assertEquals(listOf("良62", "日出：07:28:00"), listOf(b.tvQ.text.toString(), b.tvR1.text.toString()))
    }

    @Test
    fun weatherBandsFollowWindAndAirQuality() {
        val page = home().page<TqFragment>()
        val b = page.binding!!
        // Each city's forecast must show its own wind and air-quality text. The wait for one city
        // finishes before the next refresh starts.
        for ((name, wind, aqi) in listOf(
            Triple("杭州", "东北风 2级", "优40"), Triple("成都", "南风 1级", "轻度污染120"),
            Triple("郑州", "北风 3级", "中度污染180"), Triple("兰州", "西北风 2级", "重度污染210"),
            Triple("贵阳", "旋转风 1级", "严重污染320"), Triple("重庆", "微风 1级", "良90"))) {
            page.refreshWeather(city(name))
            waitFor(name) { b.tvQ.text.toString() == aqi && b.tvF.text.toString() == wind }
        }
    }

    @Test
    fun myTabOpensFeedbackAndPolicies() {
        val home = home()
        val page = home.page<MyFragment>()
        // The fragment's bannerContainer is the adContainer from its own layout.
        assertEquals(page.binding!!.adContainer, page.bannerContainer)
        // Each row opens one screen in turn: feedback, then the web page titled 隐私协议, then the one
        // titled 用户协议.
        page.binding!!.linear1.performClick()
        assertEquals(FkActivity::class.java.name, home.nextStarted().component!!.className)
        page.binding!!.linear2.performClick()
        val web = home.nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("隐私协议", web.getStringExtra("title"))
        page.binding!!.linear3.performClick()
        assertEquals("用户协议", home.nextStarted().getStringExtra("title"))
    }
}
