package com.lo.a.b

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.data.ApiClient
import app.data.SpCache
import backend.BackendServer
import com.lo.a.b.base.BaseApplication
import com.lo.a.b.bean.CityBean
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

/** Starts the stand-in backend once for the whole run and points the app's settings at it. */
fun startBackend() {
    if (System.getProperty("bus.api.url") == null) {
        val url = "http://127.0.0.1:${BackendServer.start().address.port}/"
        System.setProperty("bus.api.url", url)
        System.setProperty("weather.api.url", url)
    }
}

/** Runs the main looper until the condition holds: network answers arrive on it from other threads. */
fun waitFor(what: String = "condition", condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Runs the block with the bus API pointed at a closed port, so that every request fails. */
fun withBusApiDown(block: () -> Unit) {
    val api = ApiClient.getInstance()
    val saved = api.BASE_URL
    api.BASE_URL = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
    try { block() } finally { api.BASE_URL = saved }
}

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

fun city(name: String): CityBean = BaseApplication.cityList!!.first { it.cityName == name }

fun cacheCity(name: String) = SpCache.getInstance().putObject("cityBean", city(name))

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

fun AlertDialog.click(which: Int) {
    getButton(which).performClick()
    idle()
}

/** Every text shown under a view, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> if (view.isShown || view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun View.clickText(text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    checkNotNull(find(this)) { "no view shows $text" }.performClick()
    idle()
}

fun Activity.nextStarted() = shadowOf(this).nextStartedActivity
