/*
 * Robolectric tests of the stop screen (BusInfoActivity) and the line screen
 * (BusDeatilInfoActivity), plus a check that two response beans survive Java serialization. Each
 * screen is built from the intent extras it reads. The tests wait on adapter data rather than
 * asserting at once, because the lists fill only after setup returns.
 */
package com.lo.a.b

import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.google.gson.Gson
import com.lo.a.b.bean.BusBean
import com.lo.a.b.bean.BusDetailBean
import com.lo.a.b.bean.ReBean
import com.lo.a.b.page.BusDeatilInfoActivity
import com.lo.a.b.page.BusInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** J6 one stop's lines and J7 one line's stops, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BusTest {
    @Before
    fun setUp() = startBackend()

    @Test
    fun stopShowsItsLinesRefreshesATimeAndOpensALine() {
        // A Beijing city is set up first; the map camera is then expected at the target below with
        // zoom 17.
        cacheCity("北京")
        // The stop travels as the Serializable "bean" extra with index 0.
        val stop = BusBean.DataBean().apply { id = "bj1"; name = "王府井"; distance = "330米" }
        val intent = Intent(RuntimeEnvironment.getApplication(), BusInfoActivity::class.java)
            .putExtra("bean", stop).putExtra("index", 0)
        val screen = Robolectric.buildActivity(BusInfoActivity::class.java, intent).setup().get()
        val b = screen.binding!!
        val camera = screen.aMap!!.cameraPosition!!
        assertEquals(LatLng(39.9042, 116.407396) to 17f, camera.target to camera.zoom)
        assertEquals(listOf("王府井", "330米"), listOf(b.tvName.text.toString(), b.tvD.text.toString()))
        val adapter = b.rV.adapter as com.lo.a.b.adapter.BusInfoAdapter
        waitFor("lines") { adapter.data.isNotEmpty() }
        assertEquals(listOf("1路", "52路"), adapter.data.map { it.name })
        // Gives the RecyclerView time to lay out, so findViewHolderForAdapterPosition finds row 0.
        idle(100)
        val row = b.rV.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("开往 东单", row.findViewById<android.widget.TextView>(R.id.tvSubTitle).text.toString())
        // Clearing the time first makes the refresh visible: clicking ivRe must fill it in again.
        adapter.data[0].time = null
        row.findViewById<android.view.View>(R.id.ivRe).performClick()
        waitFor("refreshed time") { adapter.data[0].time != null }
        // A row click must open the line screen with that line's busId and busName.
        row.performClick()
        val line = shadowOf(screen).nextStartedActivity
        assertEquals(BusDeatilInfoActivity::class.java.name, line.component!!.className)
        assertEquals(listOf("B1", "1路"), listOf(line.getStringExtra("busId"), line.getStringExtra("busName")))
    }

    @Test
    fun stopAnswersSerializeWithTheirData() {
        // Both beans are parsed with Gson, then written to one object stream and read back in the
        // same order. Every nested data class and list element must be Serializable, or
        // writeObject throws NotSerializableException.
        val detail = Gson().fromJson("""{"code":200,"data":{"id":"bj1","buslines":[{"id":"B1","name":"1路"}]}}""", BusDetailBean::class.java)
        val time = Gson().fromJson("""{"code":200,"data":{"time":"3分钟"}}""", ReBean::class.java)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(detail); out.writeObject(time) } }
        ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use {
            assertEquals("1路", (it.readObject() as BusDetailBean).data!!.buslines!![0].name)
            assertEquals("3分钟", (it.readObject() as ReBean).data!!.time)
        }
    }

    @Test
    fun lineShowsItsStopsTimesAndFareAndSwitchesDirection() {
        // The line screen needs only busId and busName.
        val intent = Intent(RuntimeEnvironment.getApplication(), BusDeatilInfoActivity::class.java)
            .putExtra("busId", "B1").putExtra("busName", "1路")
        val screen = Robolectric.buildActivity(BusDeatilInfoActivity::class.java, intent).setup().get()
        val b = screen.binding!!
        val adapter = b.rV.adapter as com.lo.a.b.adapter.BusInfoListAdapter
        waitFor("stops") { adapter.data.isNotEmpty() }
        assertEquals(listOf("前门", "天安门东", "王府井", "东单"), adapter.data.map { it.name })
        // Header order: name, first stop, last stop, first time, last time and fare, with the 首, 末
        // and 票价 prefixes.
        assertEquals(listOf("1路", "前门", "东单", "首05:00", "末23:00", "票价2元"),
            listOf(b.tvName, b.tvStart, b.tvEnd, b.tvStartTime, b.tvEndTime, b.tvMo).map { it.text.toString() })
        // img switches direction. The stop list reverses and the first stop becomes 东单, and a
        // second click restores 前门.
        b.img.performClick()
        waitFor("reverse direction") { b.tvStart.text.toString() == "东单" }
        assertEquals(listOf("东单", "王府井", "天安门东", "前门"), adapter.data.map { it.name })
        b.img.performClick()
        waitFor("back again") { b.tvStart.text.toString() == "前门" }
    }
}
