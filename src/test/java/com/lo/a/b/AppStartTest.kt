package com.lo.a.b

import android.app.AlertDialog
import com.lo.a.b.page.HomeActivity
import com.lo.a.b.page.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J1: the launcher activity, first-run consent, then the home screen; prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Before
    fun setUp() = startBackend()

    @Test
    fun firstRunConsentLeadsHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(100)
        val dialog = latestDialog() as AlertDialog
        println("splash: " + texts(splash.window.decorView))
        println("dialog: " + texts(dialog.window!!.decorView))
        dialog.click(AlertDialog.BUTTON_POSITIVE)
        idle(500)
        val next = splash.nextStarted()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle(100)
        println("home: " + texts(home.window.decorView))
    }
}
