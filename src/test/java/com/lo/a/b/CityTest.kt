/*
 * Robolectric tests of the city picker (CityActivity), of locating the current city from the tabs
 * and from the picker, and of BaseApplication's city-list filters. CityGeocoder stands in for the
 * system geocoder, so every location fix resolves to the locality that fix() last set. Picker rows
 * mix header strings with CityBean entries, and name() reduces both to text for comparison.
 */
package com.lo.a.b

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.SpCache
import com.lo.a.b.adapter.CityAdapter
import com.lo.a.b.adapter.CitySearchAdapter
import com.lo.a.b.base.BaseApplication
import com.lo.a.b.bean.CityBean
import com.lo.a.b.fragment.HomeFragment
import com.lo.a.b.fragment.TqFragment
import com.lo.a.b.fragment.ZdFragment
import com.lo.a.b.page.CityActivity
import com.lo.a.b.page.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.function.Function

/** J3 pick a city, J4 locate the current city, and the city list's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class CityTest {
    @Before
    fun setUp() = startBackend()

    /**
     * An item that is neither a CityBean nor a String throws ClassCastException.
     */
    private fun name(item: Any) = if (item is CityBean) item.cityName else item as String

    @Test
    fun pickerGroupsFiltersAndReturnsThePickToTheTabs() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(100)
        val homePage = home.fragments[0] as HomeFragment
        // llT1 on the home tab opens the picker for a result, and the test expects request code
        // 300.
        homePage.binding!!.llT1.performClick()
        val request = shadowOf(home).nextStartedActivityForResult
        assertEquals(300, request.requestCode)
        val picker = Robolectric.buildActivity(CityActivity::class.java, request.intent).setup().get()
        idle(100)
        val b = picker.binding!!
        val adapter = b.rV.adapter as CityAdapter
        // Rows: the located-city header with its 点击定位 placeholder, the hot cities, then the cities
        // under letter headers. Counting from 0: 定位城市 0, 点击定位 1, 热门城市 2, six hot cities 3 to 8, B
        // 9, 北京 10, C 11.
        assertEquals(listOf("定位城市", "点击定位", "热门城市", "北京", "上海", "深圳", "广州", "杭州", "南京", "B", "北京", "C", "成都", "长沙", "长春", "重庆", "D"),
            adapter.items.take(17).map(::name))
        assertEquals(11, adapter.getPositionForLetter("C"))
        // A letter with no cities, such as A, has no header, so the lookup returns -1.
        assertEquals(-1, adapter.getPositionForLetter("A"))
        // The side bar lists the two headers, then only the letters present in the list.
        assertEquals(listOf("定位城市", "热门城市", "B", "C", "D", "F", "G", "H", "J", "K", "L", "N", "Q", "S", "T", "W", "X", "Z"), picker.letters)

        // Each entry gets an equal band. y = 3 bands + 1 px falls in the fourth band, letters[3] =
        // "C".
        val letterHeight = b.sideBar.height / picker.letters.size
        b.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, letterHeight * 3 + 1f, 0))
        idle()
        assertEquals("C", b.tvLetterHint.text.toString())
        // Touching C shows it as the hint and scrolls the list so that the C header, row 11, is
        // first.
        assertEquals(11, (b.rV.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        b.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 0f, 0))
        assertEquals(View.GONE, b.tvLetterHint.visibility)

        // Typing switches to a search of names containing the text, in the asserted order, and
        // hides rely. Clearing the text shows rely again.
        b.et.setText("州")
        idle()
        val search = b.rV1.adapter as CitySearchAdapter
        assertEquals(listOf("广州", "杭州", "苏州", "郑州", "福州", "兰州"), search.data.map { it.cityName })
        assertEquals(View.GONE, b.rely.visibility)
        b.et.setText("")
        assertEquals(View.VISIBLE, b.rely.visibility)
        b.et.setText("上")
        idle()
        // Picking a search result finishes the picker with code 200 and the city in the "bean"
        // extra, and also stores it as selectCityBean.
        b.rV1.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(200, shadowOf(picker).resultCode)
        val data = shadowOf(picker).resultIntent
        assertEquals("上海", (data.getSerializableExtra("bean") as CityBean).cityName)
        assertEquals("上海", SpCache.getInstance().getObject("selectCityBean", CityBean::class.java)!!.cityName)

        // Passing the result back updates the home tab's city and stops, and also the weather tab.
        shadowOf(home).receiveResult(request.intent, 200, data)
        waitFor("the picked city's stops") { homePage.adapter!!.data.isNotEmpty() }
        assertEquals("上海", homePage.binding!!.tvCity.text.toString())
        assertEquals("人民广场", homePage.adapter!!.data[0].name)
        val weather = home.fragments[2] as TqFragment
        waitFor("the picked city's weather") { weather.binding!!.tvC1.text.toString() == "多云" }
    }

    @Test
    fun withoutACityListThePickerSearchFindsNothingAndTheSideBarPicksNothing() {
        // The list is process-wide, so it is restored in finally for the other tests.
        val saved = BaseApplication.cityList
        BaseApplication.cityList = null
        try {
            val b = Robolectric.buildActivity(CityActivity::class.java).setup().get().binding!!
            b.et.setText("州")
            idle()
            // With no city list, search finds nothing and a side bar touch shows no hint.
            assertEquals(0, b.rV1.adapter!!.itemCount)
            b.sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            assertEquals(View.GONE, b.tvLetterHint.visibility)
        } finally {
            BaseApplication.cityList = saved
        }
    }

    /**
     * Turns on the GPS provider with a last known location and sets the locality that CityGeocoder
     * returns for any coordinates.
     */
    private fun fix(lat: Double, lng: Double, locality: String) {
        val lm = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng })
        CityGeocoder.locality = locality
    }

    @Test
    fun locatingFromATabAsksThenSavesTheFixAndRefreshesTheTabs() {
        fix(31.2330, 121.4740, "上海")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(100)
        val page = home.fragments[0] as HomeFragment
        // The first locate shows the 位置权限说明 explanation dialog. Only its positive button leads to
        // the ACCESS_FINE_LOCATION request.
        page.binding!!.tvEm.performClick()
        val dialog = latestDialog() as AlertDialog
        assertEquals("位置权限说明", shadowOf(dialog).title)
        dialog.click(AlertDialog.BUTTON_POSITIVE)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).lastRequestedPermission.requestedPermissions[0])
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric does not deliver the permission result by itself, so the test grants the
        // permission and calls the callback with the code it expects, 2222.
        home.onRequestPermissionsResult(2222, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor("stops near the fix") { page.adapter!!.data.isNotEmpty() }
        val saved = SpCache.getInstance().getObject("cityBean", CityBean::class.java)!!
        // Coordinates are saved as strings from their Double values; 31.2330 becomes "31.233".
        assertEquals(listOf("上海", "31.233", "121.474"), listOf(saved.cityName, saved.la, saved.lo))
        assertEquals("上海", page.binding!!.tvCity.text.toString())

        // With the permission already granted, the station tab's tvEm locates at once, and no
        // explanation dialog appears.
        fix(30.2750, 120.1600, "杭州")
        val stations = home.fragments[1] as ZdFragment
        stations.binding!!.tvEm.performClick()
        waitFor("the station tab's located city") { stations.binding!!.tvCity.text.toString() == "杭州" }
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun locatingWithLocationServicesOffShowsTheToast() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val lm = home.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // With both providers off, even a granted result ends in the toast and leaves no dialog
        // showing.
        home.onRequestPermissionsResult(2222, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("请开启定位服务或者检查权限", ShadowToast.getTextOfLatestToast())
        assertFalse(latestDialog().isShowing)
        // Once granted, the weather tab's tvEm and the picker's lR also open no dialog when
        // location is off.
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        (home.fragments[2] as TqFragment).binding!!.tvEm.performClick()
        assertFalse(latestDialog().isShowing)
        Robolectric.buildActivity(CityActivity::class.java).setup().get().binding!!.lR.performClick()
        assertFalse(latestDialog().isShowing)
    }

    @Test
    fun locatingFromThePickerShowsTheFixAsTheLocatedCity() {
        fix(30.2750, 120.1600, "杭州")
        val picker = Robolectric.buildActivity(CityActivity::class.java).setup().get()
        picker.binding!!.lR.performClick()
        (latestDialog() as AlertDialog).click(AlertDialog.BUTTON_POSITIVE)
        // The picker uses its own request code, 1000.
        assertEquals(1000, shadowOf(picker).lastRequestedPermission.requestCode)
        shadowOf(picker.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        picker.onRequestPermissionsResult(1000, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The fix replaces the 点击定位 placeholder at row 1 and is stored as cityBean with la
        // "30.275".
        waitFor("the located city") { (picker.binding!!.rV.adapter as CityAdapter).items[1].let { it is CityBean && it.cityName == "杭州" } }
        assertEquals("30.275", SpCache.getInstance().getObject("cityBean", CityBean::class.java)!!.la)
        // ivL finishes the picker.
        picker.binding!!.ivL.performClick()
        assertTrue(picker.isFinishing)
    }

    @Test
    fun cityListKeepsOnlyDistinctChineseNames() {
        fun bean(n: String) = CityBean().apply { cityName = n }
        val beijing = bean("北京")
        val list = listOf(beijing, bean("Beijing"), bean("北京 "), bean(""), bean("北京"), bean("上海"))
        // Only all-Chinese names pass: "Beijing", "北京 " with its trailing space and the empty name
        // are dropped, while duplicates stay.
        val chinese = BaseApplication.filterNonChinese(list) { it.cityName }!!
        assertEquals(listOf("北京", "北京", "上海"), chinese.map { it.cityName })
        // distinctByKey keeps the first item for each name, so the very same beijing object
        // survives.
        val distinct = BaseApplication.distinctByKey(chinese, Function { c: CityBean -> c.cityName })!!
        assertEquals(listOf("北京", "上海"), distinct.map { it.cityName })
        assertTrue(distinct[0] === beijing)
    }
}
