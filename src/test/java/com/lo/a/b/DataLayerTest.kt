/*
 * Drives the two HTTP clients, the preference cache and the location helper through their public
 * calls. HTTP traffic goes to an in-process HttpServer on a loopback port, which stores each
 * request's headers and body under its path. Each client test points its singleton's base URL at
 * that server and fires a batch of calls into one Answers recorder. It then checks both the
 * recorded requests and the callback results. Next it switches the base URL to a closed port to
 * check the failure callback, and restores the saved URL in finally, since the client instance
 * outlives the test.
 */
package com.lo.a.b

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.data.ApiClient
import app.data.ApiClient2
import app.data.LocationHelper
import app.data.SpCache
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.lo.a.b.bean.CityBean
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap

/** J16: the data layer's public calls, against a local server that records what it receives. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CityGeocoder::class])
class DataLayerTest {
    /**
     * One captured request: the headers as the server received them, and the body read in full as
     * UTF-8 text.
     */
    class Request(val headers: Headers, val body: String)

    /**
     * Keyed by the request path without its leading slash, so a second request to the same path
     * replaces the first. The handler runs on the server's own thread while the test thread reads,
     * hence the concurrent map.
     */
    private val received = ConcurrentHashMap<String, Request>()
    /**
     * Port 0 lets the system pick a free port, which is read back below through server.address.
     * Every request is answered with status 200 and the text "answer <path>", except paths ending
     * in "empty", which get no body. A length of -1 tells HttpServer no body follows; for "/form"
     * the 11 bytes of "answer form" are declared.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val path = ex.requestURI.path.trimStart('/')
            received[path] = Request(ex.requestHeaders, ex.requestBody.readBytes().toString(Charsets.UTF_8))
            val answer = if (path.endsWith("empty")) ByteArray(0) else "answer $path".toByteArray()
            ex.sendResponseHeaders(200, if (answer.isEmpty()) -1 else answer.size.toLong())
            ex.responseBody.use { it.write(answer) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/"
    /**
     * A port is reserved on loopback and released as soon as use closes the socket, so this URL
     * names a port nothing listens on, and calls to it end in a connection failure.
     */
    private val closedUrl = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://127.0.0.1:${it.localPort}/" }

    /**
     * stop(0) closes the server without waiting for exchanges still in progress, so the port is
     * freed for the next test.
     */
    @After
    fun tearDown() = server.stop(0)

    /** Answers both clients' callbacks, checking that each arrives on the main thread. */
    class Answers : ApiClient.ResultCallback, ApiClient2.ResultCallback {
        // Results in arrival order. Successes are stored as given, and every failure is stored as
        // the single word "error".
        val got = mutableListOf<String>()
        override fun onSuccess(result: String?) {
            // A success delivered off the main thread throws here before anything is added, so the
            // exact count checked in await comes up short and the test fails.
            check(Looper.myLooper() == Looper.getMainLooper())
            got.add(result!!)
        }
        // Both failure methods record the same marker, so failures from the two client types read
        // alike.
        override fun onError(error: String?) { got.add("error") }
        override fun onFailure(errorMsg: String?) { got.add("error") }
    }

    /**
     * Real temporary files, so multipart and upload calls have something to read; the upload
     * part's filename carries the file's generated name.
     */
    private val front = File.createTempFile("front", ".png").apply { writeText("front") }
    private val back = File.createTempFile("back", ".png").apply { writeText("back") }

    /**
     * Waits until every listed path has reached the server and at least count callbacks have
     * arrived. It then lets the main looper run another 200 ms before asserting the exact count,
     * so a late extra callback also fails the test.
     */
    private fun await(paths: List<String>, answers: Answers, count: Int) {
        waitFor("requests") { received.keys.containsAll(paths) && answers.got.size >= count }
        idle(200)
        assertEquals(count, answers.got.size)
    }

    @Test
    fun busClientPostsFormsJsonAndPartsWithItsHeadersAndCommonParameter() {
        // ApiClient is a singleton, so its base URL is saved here and restored in finally;
        // otherwise later tests would keep talking to this server.
        val api = ApiClient.getInstance()
        val saved = api.BASE_URL
        api.BASE_URL = url
        try {
            val a = Answers()
            // The blank entry checks that empty values are left out of the form body. The map is
            // mutable because the client writes its common parameter into the caller's map, as
            // asserted below.
            val params = mutableMapOf("name" to "王府井", "blank" to "")
            api.post("form", params, a)
            api.postJson("json", "{\"a\":1}", a)
            api.postJsonObject("object", JSONObject().apply { put("id", "B1") }, a)
            // The three file slots are front, back and the sixth argument: m00 fills the first
            // two, m01 only the sixth, and m02 none.
            api.postMultipart("m00", mutableMapOf("k" to "v"), "00", front, back, null, a)
            api.postMultipart("m01", null, "01", null, null, front, a)
            api.postMultipart("m02", mutableMapOf("k" to "v"), "02", null, null, null, a)
            api.uploadFile("upload", "abc", "o1", front.path, a)
            api.postEmptyForm("empty", "p", "m", a)
            // Eight requests are sent but only seven callbacks are expected.
            await(listOf("form", "json", "object", "m00", "m01", "m02", "upload", "empty"), a, 7)
            assertTrue(a.got.containsAll(listOf("answer form", "answer m02")))
            assertEquals("es", params["cottonMotorbikePicture"])
            received["form"]!!.run {
                // The name is sent UTF-8 percent-encoded, the blank entry is gone, and the common
                // parameter follows the caller's fields.
                assertEquals("name=%E7%8E%8B%E5%BA%9C%E4%BA%95&cottonMotorbikePicture=es", body)
                assertEquals("googleplay", headers.getFirst("upperKilogramUndergroundIncidentThere"))
            }
            received["json"]!!.run {
                assertEquals("{\"a\":1}", body)
                assertEquals("1", headers.getFirst("unsafeToday"))
            }
            assertEquals("{\"id\":\"B1\"}", received["object"]!!.body)
            received["m00"]!!.body.let {
                assertTrue(listOf("name=\"contraryHappyGovernment\"; filename=\"frontImage\"", "name=\"communistProBasicMicrowave\"; filename=\"backImage\"",
                    "name=\"k\"", "name=\"cottonMotorbikePicture\"").all(it::contains))
            }
            // A file passed only in the last slot is sent under the front image's file name, and
            // no back part is added.
            assertTrue(received["m01"]!!.body.contains("filename=\"frontImage\"") && !received["m01"]!!.body.contains("backImage"))
            assertFalse(received["m02"]!!.body.contains("filename="))
            received["upload"]!!.run {
                assertTrue(listOf("name=\"md5\"", "name=\"orderNo\"", "filename=\"${front.name}\"").all(body::contains))
                // The plain upload carries none of the header that the form post sends.
                assertNull(headers.getFirst("upperKilogramUndergroundIncidentThere"))
            }
            assertEquals("", received["empty"]!!.body)

            // After the batch, a call to the closed port must end in the failure callback. last()
            // cannot throw here because seven results are already recorded.
            api.BASE_URL = closedUrl
            api.post("down", null, a)
            waitFor("transport failure") { a.got.last() == "error" }
        } finally {
            api.BASE_URL = saved
        }
    }

    @Test
    fun weatherClientPostsWithItsAppCode() {
        // obtainInstance returns a nullable instance, asserted non-null; its base URL is saved and
        // restored the same way as ApiClient's.
        val api = ApiClient2.obtainInstance()!!
        val saved = api.baseUrl
        api.baseUrl = url
        try {
            val a = Answers()
            // The app-code form keeps only non-blank fields and adds no common parameter, while
            // postForm below appends cottonMotorbikePicture=es.
            api.postFormWithAppCode("code", mutableMapOf("cityId" to "2", "blank" to ""), a)
            api.postForm("form", mutableMapOf("cityId" to "2"), a)
            api.postJson("json", "[]", a)
            api.uploadImages("images", mutableMapOf("k" to "v"), "00", front, back, null, a)
            api.uploadFile("upload", "abc", "o1", back.path, a)
            api.postEmpty("empty", "p", "v", a)
            // Six requests and five callbacks, matching the gap seen with the bus client.
            await(listOf("code", "form", "json", "images", "upload", "empty"), a, 5)
            received["code"]!!.run {
                assertEquals("cityId=2", body)
                // The Authorization header is the app code prefixed with "APPCODE ", and the bare
                // code is sent again in appcode.
                assertEquals("APPCODE YOUR_APP_CODE", headers.getFirst("Authorization"))
                assertEquals("YOUR_APP_CODE", headers.getFirst("appcode"))
            }
            assertEquals("cityId=2&cottonMotorbikePicture=es", received["form"]!!.body)
            assertEquals("[]", received["json"]!!.body)
            // The back file, given in slot two, appears under the backImage file name.
            assertTrue(received["images"]!!.body.contains("filename=\"backImage\""))
            assertTrue(received["upload"]!!.body.contains("filename=\"${back.name}\""))
            api.baseUrl = closedUrl
            api.postForm("down", null, a)
            waitFor("transport failure") { a.got.last() == "error" }
        } finally {
            api.baseUrl = saved
        }
    }

    @Test
    fun cacheKeepsTypedValuesObjectsAndLists() {
        val cache = SpCache.getInstance()
        // Written into the named store "other", so reading "n" from the default store still gives
        // the fallback 0: the two stores stay apart.
        cache.putIntIn("other", "n", 3)
        cache.putFloat("f", 1.5f)
        cache.putLong("l", 7L)
        // putAny keeps each value's own type, so the string comes back through getString and the
        // Int through getInt.
        cache.putAny("s", "text")
        cache.putAny("i", 4)
        assertEquals(listOf(3, 0), listOf(cache.getIntIn("other", "n", 0), cache.getInt("n", 0)))
        // getStringOrEmpty on a key that was never written yields "" rather than null.
        assertEquals(listOf(1.5f, 7L, "text", 4, ""), listOf(cache.getFloat("f", 0f), cache.getLong("l", 0), cache.getString("s", null), cache.getInt("i", 0), cache.getStringOrEmpty("none")))
        val city = CityBean().apply { cityName = "北京"; la = "39.9" }
        cache.putObject("cityBean", city)
        assertEquals("39.9", cache.getObject("cityBean", CityBean::class.java)!!.la)
        // After null is written for the object, getObjectOrDefault has nothing to read and returns
        // the given default named 默认.
        cache.putObject("cityBean", null)
        assertEquals("默认", cache.getObjectOrDefault("cityBean", CityBean::class.java, CityBean().apply { cityName = "默认" }).cityName)
        // Before any save, the list reads back empty rather than null. After saving, the point's
        // longitude survives the round trip exactly, with a delta of 0.0.
        assertTrue(cache.getPoiItems("searchList").isEmpty())
        cache.savePoiItems("searchList", listOf(PoiItem("p1", LatLonPoint(39.9, 116.4), "王府井百货", "地址")))
        assertEquals(116.4, cache.getPoiItems("searchList")[0].latLonPoint.longitude, 0.0)
        cache.saveCityBeans("list", listOf(city))
        assertEquals("北京", cache.getCityBeans("list")[0].cityName)
    }

    @Test
    fun locationFailsWithoutAFixOrACityAndSucceedsWithBoth() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val results = mutableListOf<String>()
        val callback = object : LocationHelper.LocationCallback {
            override fun onSuccess(location: AMapLocation?) { results.add("fix ${location!!.latitude}") }
            override fun onFailure(error: String?) { results.add(error!!) }
        }
        // First attempt: no last-known location exists, so the helper reports error code 12 with
        // "no location fix". Each idle() lets queued main-thread work deliver the callback before
        // the next step.
        LocationHelper.startLocation(activity, callback)
        idle()
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Second attempt: a network fix now exists, but CityGeocoder, set in @Config, has no
        // locality, so the helper reports that no city was found.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location("network").apply { latitude = 30.27; longitude = 120.16 })
        CityGeocoder.locality = null
        LocationHelper.startLocation(activity, callback)
        idle()
        // Third attempt: with both a fix and a locality, success carries the fix, and its latitude
        // 30.27 is recorded.
        CityGeocoder.locality = "杭州"
        LocationHelper.startLocation(activity, callback)
        idle()
        // One result per attempt, in order, shows that each attempt called back exactly once.
        assertEquals(listOf("定位失败，错误码：12，错误信息：no location fix", "未获取到城市信息", "fix 30.27"), results)
    }
}
