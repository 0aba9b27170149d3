/*
 * Robolectric tests of the launch path. They cover the splash progress, the first-run consent
 * dialog and where each of its buttons and links leads, the skipped dialog once consent is saved,
 * and the splash shown again after the app returns from the background. The Choreographer is
 * paused, so the splash animation advances only as far as frames() moves the clock.
 */
package com.lo.a.b

import android.app.AlertDialog
import android.content.Intent
import com.amap.api.maps.MapsInitializer
import com.lo.a.b.fragment.HomeFragment
import com.lo.a.b.fragment.TqFragment
import com.lo.a.b.fragment.ZdFragment
import com.lo.a.b.page.CityActivity
import com.lo.a.b.page.HomeActivity
import com.lo.a.b.page.SplashActivity
import com.lo.a.b.page.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import privacy.PrivacyState

/**
 * J1: the launcher activity with the app's start. The first test is also how the app is run here
 * (README): it prints what the screens it reaches show.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * startBackend runs before each test.
     */
    @Before
    fun setUp() = startBackend()

    /** Frames come every 16 ms of the clock, as on a phone, rather than all at once. */
    private fun frames(ms: Int) = repeat(ms / 16) { idle(16) }

    /** The progress runs 0 to 100 over 5 s before the dialog or the ad phase. */
    private fun splash(intent: Intent? = null): SplashActivity {
        // While paused, frames are delivered only as the clock advances, so the progress can be
        // checked partway through.
        ShadowChoreographer.setPaused(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // frames(2500) runs 156 steps of 16 ms, 2496 ms, because the integer division drops the
        // remainder.
        frames(2500)
        // About half of the 5 s has passed, so the progress is near 50; the 40..60 band allows for
        // frame rounding.
        assertTrue(splash.binding!!.progressLine.progress in 40..60)
        assertNull(ShadowDialog.getLatestDialog())
        // 162 more steps, 2592 ms, bring the total to 5088 ms, just past the 5 s mark.
        frames(2600)
        return splash
    }

    @Test
    fun firstRunConsentLeadsHome() {
        // The application's city list must already hold 25 cities before any screen opens.
        assertEquals(25, com.lo.a.b.base.BaseApplication.cityList!!.size)
        val splash = splash()
        val dialog = latestDialog() as AlertDialog
        println("splash: " + texts(splash.window.decorView))
        println("privacy dialog: " + texts(dialog.window!!.decorView))
        // The positive button must both store consent and pass it to the map SDK, as the
        // MapsInitializer.privacyAgreed check confirms.
        dialog.click(AlertDialog.BUTTON_POSITIVE)
        idle(500)
        assertTrue(PrivacyState.isAgreed())
        assertTrue(MapsInitializer.privacyAgreed)
        // Agreeing starts HomeActivity and finishes the splash.
        val next = splash.nextStarted()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle(100)
        println("home: " + texts(home.window.decorView))
        // The city is pushed to all three tabs directly. The wait needs a line starting with 日出
        // and one fully matching the regex, such as 小雨-3℃ or 小雨12℃.
        val picked = city("杭州")
        (home.fragments[0] as HomeFragment).applyCity(picked)
        (home.fragments[1] as ZdFragment).updateCity(picked)
        (home.fragments[2] as TqFragment).refreshWeather(picked)
        waitFor("the city's tabs") { texts(home.window.decorView).let { t -> t.any { it.startsWith("日出") } && t.any { it.matches(Regex("小雨-?\\d+℃")) } } }
        idle(100)
        println("home, 杭州: " + texts(home.window.decorView))
    }

    @Test
    fun disagreeClosesTheSplashAndTheLinksOpenThePolicies() {
        val splash = splash()
        val dialog = latestDialog() as AlertDialog
        // Each link starts WebActivity with a title extra while the dialog stays up. The policy
        // link's title is 隐私协议, not the link text 隐私政策.
        dialog.window!!.decorView.clickText("《用户协议》")
        val page = splash.nextStarted()
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("用户协议", page.getStringExtra("title"))
        dialog.window!!.decorView.clickText("《隐私政策》")
        assertEquals("隐私协议", splash.nextStarted().getStringExtra("title"))
        // Declining finishes the splash, stores no consent and starts no other screen.
        dialog.click(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(splash.isFinishing)
        assertFalse(PrivacyState.isAgreed())
        assertNull(splash.nextStarted())
    }

    @Test
    fun laterRunsSkipTheDialog() {
        // With consent already stored, no dialog appears and HomeActivity follows the progress.
        PrivacyState.setAgreed()
        val splash = splash()
        idle(500)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(HomeActivity::class.java.name, splash.nextStarted().component!!.className)
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheSplash() {
        state.AppState.activityCount = 0 // the count is process-wide; this test starts it afresh
        val city = Robolectric.buildActivity(CityActivity::class.java).setup()
        // Stopping and then starting the only activity counts as coming back from the background.
        // That starts SplashActivity with isFromAwake true.
        city.stop()
        city.start()
        val again = city.get().nextStarted()
        assertEquals(SplashActivity::class.java.name, again.component!!.className)
        assertTrue(again.getBooleanExtra("isFromAwake", false))
        PrivacyState.setAgreed()
        // A splash with isFromAwake finishes after its progress without starting anything.
        val splash = splash(again)
        assertTrue(splash.isFinishing)
        assertNull(splash.nextStarted())
    }
}
