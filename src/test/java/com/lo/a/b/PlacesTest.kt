/*
 * Walks the place search, history and saved-place screens against the test backend. Places are
 * kept in SpCache under addBean and addBean1 for the two shortcuts, addList for the saved list,
 * and searchList for history. Tests seed the cache directly, open screens with Robolectric and tap
 * rows. They read the outcome from the next started activity, the loading dialog, toasts and the
 * cache contents. Opening a place looks up its nearest stop over the network, so those checks wait
 * for the BusInfoActivity launch before reading its bean.
 */
package com.lo.a.b

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.data.SpCache
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.bean.BusBean
import com.lo.a.b.page.AllActivity
import com.lo.a.b.page.BusInfoActivity
import com.lo.a.b.page.HisActivity
import com.lo.a.b.page.HisActivity1
import dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J8 search places and history, J9 set a place, J10 manage saved places. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @Before
    fun setUp() = startBackend()

    private val store = SpCache.getInstance()
    /**
     * Builds a PoiItem with a fixed address text, so only id, title and position vary.
     */
    private fun place(id: String, title: String, lat: Double, lng: Double) = PoiItem(id, LatLonPoint(lat, lng), title, "地址")
    private val mall = place("p1", "王府井百货", 39.9110, 116.4100)
    private val museum = place("p5", "上海博物馆", 31.2290, 121.4750)

    /**
     * nextStartedActivity removes the intent it returns, so each call checks a fresh launch. The
     * waits use peekNextStartedActivity, which leaves the intent in place for this call.
     */
    private fun openedStop(from: android.app.Activity): String {
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(BusInfoActivity::class.java.name, opened.component!!.className)
        return (opened.getSerializableExtra("bean") as BusBean.DataBean).name!!
    }

    @Test
    fun searchInTheCityKeepsHistoryOnceAndOpensTheNearestStop() {
        cacheCity("北京")
        // One saved place, so row 0 of the saved list exists before any search.
        store.savePoiItems("addList", listOf(mall))
        val screen = Robolectric.buildActivity(HisActivity::class.java).setup().get()
        val b = screen.binding!!
        // Empty history shows the empty view.
        assertEquals(View.VISIBLE, b.tvEm.visibility)
        // After a search for 无此地, tapping the saved list's first row still opens the stop nearest
        // the saved place.
        b.et.setText("无此地")
        b.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(100)
        b.rV1.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("the saved place's stop") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("王府井", openedStop(screen))
        b.et.setText("博物馆")
        b.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Search results show the llb section and hide llx1.
        waitFor("results") { b.llb.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.llx1.visibility)
        idle(100)
        // Tapping the same result twice opens the nearest stop each time. Each tap shows a
        // LoadingDialog that is gone once the stop opens, and history still holds the place only
        // once afterwards.
        repeat(2) {
            b.rVb.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val loading = latestDialog()
            assertTrue(loading is LoadingDialog && loading.isShowing)
            waitFor("nearby stop") { shadowOf(screen).peekNextStartedActivity() != null }
            assertFalse(loading.isShowing)
            assertEquals("天安门东", openedStop(screen))
        }
        assertEquals(listOf("国家博物馆"), store.getPoiItems("searchList").map { it.title })
        // A second screen reads the same history; tapping linearDe clears it both on screen and in
        // the cache.
        Robolectric.buildActivity(HisActivity::class.java).setup().get().binding!!.let {
            assertEquals(View.VISIBLE, it.rVH.visibility)
            it.linearDe.performClick()
            assertEquals(View.VISIBLE, it.tvEm.visibility)
        }
        assertTrue(store.getPoiItems("searchList").isEmpty())

        // For the first 西站 result, nothing opens and the screen shows the toast that no stop is
        // near the place.
        b.et.setText("西站")
        b.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("far place") { b.llb.visibility == View.VISIBLE }
        idle(100)
        b.rVb.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor("no stop toast") { ShadowToast.getTextOfLatestToast() == "搜索地点附近没有公交站点" }
    }

    @Test
    fun shortcutsOpenTheSavedPlaceOrTheSetter() {
        val screen = Robolectric.buildActivity(HisActivity::class.java).setup().get()
        val b = screen.binding!!
        // With no saved home or company, both shortcuts read 添加.
        assertEquals(listOf("添加", "添加"), listOf(b.tvA1.text.toString(), b.tvA2.text.toString()))
        // The unset company shortcut opens the setter with type 1.
        b.llH2.performClick()
        val setter = shadowOf(screen).nextStartedActivity
        assertEquals(HisActivity1::class.java.name to 1, setter.component!!.className to setter.getIntExtra("type", -1))
        b.llAll.performClick()
        assertEquals(AllActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The home place is written after the screen is built, yet the shortcut still opens its
        // stop, so the value is read at tap time.
        store.putObject("addBean", mall)
        b.llH1.performClick()
        waitFor("home's stop") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("王府井", openedStop(screen))
    }

    /**
     * Opens the setter screen with a type and, for edits, the index of the saved place to replace;
     * select defaults to 0.
     */
    private fun setter(type: Int, select: Int = 0) = Robolectric.buildActivity(HisActivity1::class.java,
        Intent(RuntimeEnvironment.getApplication(), HisActivity1::class.java).putExtra("type", type).putExtra("select", select)).setup().get()

    @Test
    fun aPickIsSavedByType() {
        // Type 0 sets the home place from a tapped search result and closes the setter.
        val home = setter(0)
        home.binding!!.et.setText("百货")
        home.binding!!.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("results") { home.binding!!.llS.visibility == View.VISIBLE }
        idle(100)
        home.binding!!.recy1.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(home.isFinishing)
        assertEquals("王府井百货", store.getObject("addBean", PoiItem::class.java)!!.title)

        store.savePoiItems("searchList", listOf(museum))
        // Type 1 stores the company place under addBean1.
        setter(1).saveSelectedItem(museum)
        assertEquals("上海博物馆", store.getObject("addBean1", PoiItem::class.java)!!.title)
        // Type 2 adds to the front of the saved list: adding p1 then p5 gives [p5, p1].
        setter(2).saveSelectedItem(mall)
        setter(2).saveSelectedItem(museum)
        assertEquals(listOf("p5", "p1"), store.getPoiItems("addList").map { it.poiId })
        // Type 3 replaces the entry at select: index 1 turns [p5, p1] into [p5, p5].
        setter(3, select = 1).saveSelectedItem(museum)
        assertEquals(listOf("p5", "p5"), store.getPoiItems("addList").map { it.poiId })
        // Index 2 is past the end of a two-entry list, so the list stays as it was, yet the setter
        // still finishes.
        setter(3, select = 2).apply { saveSelectedItem(mall); assertTrue(isFinishing) }
        assertEquals(listOf("p5", "p5"), store.getPoiItems("addList").map { it.poiId })
    }

    @Test
    fun aRowBoundAgainShowsItsOwnPlacesAddress() {
        val b = Robolectric.buildActivity(HisActivity::class.java).setup().get().binding!!
        // The same check runs on the saved-place list and the results list.
        for (list in listOf(b.rV1, b.rVb)) {
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as BaseQuickAdapter<PoiItem, BaseViewHolder>
            // The second place has an empty address.
            adapter.setList(listOf(mall, PoiItem("p9", LatLonPoint(39.9, 116.4), "无地址", "")))
            // One view holder is bound to the first place, then reused for the second, as
            // recycling would do. The subtitle must end up empty rather than keep the first
            // place's address.
            val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
            adapter.bindViewHolder(row, 0)
            adapter.bindViewHolder(row, 1)
            assertEquals("", row.getView<TextView>(R.id.tvSubTitle).text.toString())
        }
    }

    @Test
    fun aFailedStopLookupClosesTheLoadingAndSaysSo() {
        // The saved place gives each screen a row to tap while the bus API is down.
        store.savePoiItems("addList", listOf(mall))
        withBusApiDown {
            val his = Robolectric.buildActivity(HisActivity::class.java).setup().get()
            val all = Robolectric.buildActivity(AllActivity::class.java).setup().get()
            idle(100)
            // Covers the saved-place row on the search screen and the first row of the list on
            // AllActivity.
            for (row in listOf(his.binding!!.rV1, all.binding!!.rV).map { it.findViewHolderForAdapterPosition(0)!!.itemView }) {
                row.performClick()
                val loading = latestDialog()
                assertTrue(loading is LoadingDialog && loading.isShowing)
                waitFor("the failure") { !loading.isShowing }
                assertEquals("查询失败，请检查网络", ShadowToast.getTextOfLatestToast())
                // Clearing toasts makes the second row's check see only its own toast.
                ShadowToast.reset()
            }
        }
    }

    @Test
    fun savedPlacesShowEditClearAndOpen() {
        // Home is set, company is not, and the saved list holds two places.
        store.putObject("addBean", mall)
        store.savePoiItems("addList", listOf(museum, mall))
        val screen = Robolectric.buildActivity(AllActivity::class.java).setup().get()
        idle(100)
        val b = screen.binding!!
        // The first two children of llC are the home and company shortcuts.
        val home = b.llC.getChildAt(0)
        val company = b.llC.getChildAt(1)
        assertEquals(listOf("家", "王府井百货"), texts(home))
        assertEquals(listOf("公司", "点击设置公司的位置"), texts(company))
        assertEquals(2, b.rV.adapter!!.itemCount)

        // With no company saved, its more button goes straight to the setter with type 1.
        company.findViewById<View>(R.id.ivMore).performClick()
        assertEquals(1, shadowOf(screen).nextStartedActivity.getIntExtra("type", -1))
        // With home saved, its more button shows a menu. Its second item clears home, and the row
        // falls back to its prompt.
        home.findViewById<View>(R.id.ivMore).performClick()
        shadowOf(latestDialog() as AlertDialog).clickOnItem(1)
        assertNull(store.getObject("addBean", PoiItem::class.java))
        assertEquals(listOf("家", "点击设置家的位置"), texts(home))

        idle(100)
        // In the second saved row's menu, the first item opens the setter with type 3 and select
        // 1, the row's position.
        val row = b.rV.findViewHolderForAdapterPosition(1)!!.itemView
        row.findViewById<View>(R.id.ivMore).performClick()
        shadowOf(latestDialog() as AlertDialog).clickOnItem(0)
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(listOf(3, 1), listOf(edit.getIntExtra("type", -1), edit.getIntExtra("select", -1)))

        // Tapping the row opens the stop nearest mall, the place at index 1.
        row.performClick()
        waitFor("the place's stop") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals("王府井", openedStop(screen))
        // consA opens the setter with type 2 to add a place.
        b.consA.performClick()
        assertEquals(2, shadowOf(screen).nextStartedActivity.getIntExtra("type", -1))
    }
}
