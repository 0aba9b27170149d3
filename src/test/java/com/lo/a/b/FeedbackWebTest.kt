/*
 * Runs the feedback screen and the in-app web page under Robolectric against the test backend. It
 * clicks views through their bindings and reads the results from toasts, finish state and the
 * backend's feedback list.
 */
package com.lo.a.b

import android.content.Intent
import android.view.View
import android.webkit.WebSettings
import backend.BackendServer
import com.lo.a.b.page.FkActivity
import com.lo.a.b.page.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J14 feedback and J15 web page. */
@RunWith(RobolectricTestRunner::class)
class FeedbackWebTest {
    /**
     * Starts the test backend before each test so the feedback submission has somewhere to go.
     */
    @Before
    fun setUp() = startBackend()

    @Test
    fun feedbackNeedsAChipAndSixCharactersThenIsSent() {
        val screen = Robolectric.buildActivity(FkActivity::class.java).setup().get()
        val b = screen.binding!!
        // Submitting with no category chip shows the tvW warning. Selecting tvFk2 hides it, and
        // tvFk4, tapped twice, ends deselected.
        b.tvBc.performClick()
        assertEquals(View.VISIBLE, b.tvW.visibility)
        b.tvFk2.performClick()
        b.tvFk4.performClick()
        b.tvFk4.performClick()
        assertEquals(View.GONE, b.tvW.visibility)
        // Two characters is below the six-character minimum, so only a toast appears and the
        // screen stays open.
        b.et1.setText("太慢")
        b.tvBc.performClick()
        assertEquals("请输入至少6个字符", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        b.et1.setText("王府井站牌位置不对")
        b.tvBc.performClick()
        waitFor("sent") { screen.isFinishing }
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast())
        // The backend receives the chosen chip's label, a newline, then the text; tvFk4's label is
        // absent because it was tapped off.
        assertEquals("站点有误\n王府井站牌位置不对", BackendServer.feedback.last())
    }

    @Test
    fun webPageShowsItsTitleLoadsItsUrlAndBackCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "用户协议").putExtra("url", "http://policy.example/xy/user_policy.html")
        val screen = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("用户协议", screen.binding!!.tvTitle.text.toString())
        assertEquals("http://policy.example/xy/user_policy.html", shadowOf(screen.binding!!.webView).lastLoadedUrl)
        // The WebView never allows mixed content, and the ivL back button finishes the screen.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, screen.binding!!.webView.settings.mixedContentMode)
        screen.binding!!.ivL.performClick()
        assertTrue(screen.isFinishing)
    }
}
