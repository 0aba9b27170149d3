/*
 * Robolectric tests that pin down FlowLayout's row wrapping, IndicatorView's range checks and size
 * resolution, LoadingProgressView's drawing at out-of-range progress, NoScrollViewPager's touch
 * handling, ContinuationWrapper's context and resume, and FkActivity's repeated-click guard.
 * Native graphics mode lets a drawn bitmap's pixels be read back. The widget tests build views
 * from the application context and measure and lay them out by hand before reading sizes or
 * pixels. The click test instead starts a whole activity.
 */
package com.lo.a.b

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lo.a.b.page.FkActivity
import com.lo.a.b.view.FlowLayout
import com.lo.a.b.view.IndicatorView
import com.lo.a.b.view.LoadingProgressView
import com.lo.a.b.view.NoScrollViewPager
import coroutine.internal.ContinuationWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/** J17: the widgets' measure, draw and touch rules, and BaseActivity's fast-click guard. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    /**
     * This is the height spec for the flow test. UNSPECIFIED with size 0 leaves the layout free to
     * report whatever height its rows need.
     */
    private val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    @Test
    fun flowLayoutWrapsARowThatWouldOverflow() {
        val flow = FlowLayout(context)
        repeat(3) { flow.addView(View(context), ViewGroup.MarginLayoutParams(130, 50)) }
        flow.measure(exactly(300), unspecified)
        // Two 130-wide children plus the gap fit in 300 (130+16+130 = 276). A third would reach
        // 422, so it wraps. The height is two 50-high rows with a 16 gap: 116.
        assertEquals(300 to 50 + 16 + 50, flow.measuredWidth to flow.measuredHeight)
        flow.layout(0, 0, 300, flow.measuredHeight)
        // The second child starts at 146 (130 plus the 16 gap) on the first row. The third child
        // opens the second row at y 66 (50 plus 16).
        assertEquals(listOf(0 to 0, 146 to 0, 0 to 66), (0..2).map { flow.getChildAt(it).let { c -> c.left to c.top } })
        flow.addLabel("1路")
        assertEquals(4, flow.childCount)
    }

    @Test
    fun indicatorRefusesPositionsOutsideItsDots() {
        val dots = IndicatorView(context)
        // With no dot count set yet, this call is expected to succeed. Once two dots exist, only
        // positions 0 and 1 are valid, so the same call below must throw.
        dots.setSelectedPosition(2)
        dots.setDotCount(2)
        assertTrue(runCatching { dots.setSelectedPosition(2) }.exceptionOrNull() is IndexOutOfBoundsException)
        assertTrue(runCatching { dots.setDotCount(-1) }.isFailure)
        val atMost = View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.AT_MOST)
        // AT_MOST 10 caps the wanted 40 at 10. UNSPECIFIED yields the wanted 40. EXACTLY 99 yields
        // 99 whatever was wanted.
        assertEquals(listOf(10, 40, 99), listOf(IndicatorView.resolveSize(40, atMost), IndicatorView.resolveSize(40, unspecified), IndicatorView.resolveSize(40, exactly(99))))
    }

    @Test
    fun progressViewClampsItsProgress() {
        val bar = LoadingProgressView(context)
        bar.measure(exactly(400), exactly(40))
        bar.layout(0, 0, 400, 40)
        fun drawn(progress: Float): Int {
            bar.setProgress(progress)
            val bitmap = Bitmap.createBitmap(400, 40, Bitmap.Config.ARGB_8888)
            bar.draw(Canvas(bitmap))
            // x 390 lies past 97% of the 400 width. A green pixel there means the bar is drawn as
            // full.
            return bitmap.getPixel(390, 20)
        }
        assertEquals(Color.parseColor("#15BF73"), drawn(1.3f))
        // Negative progress is expected to draw as empty, showing the grey track. At 0.5 the
        // sampled point is still grey, so the fill stops short of it.
        assertEquals(Color.parseColor("#D0D0D0"), drawn(-0.2f))
        assertEquals(Color.parseColor("#D0D0D0"), drawn(0.5f))
    }

    @Test
    fun pagerTakesTouchesOnlyWhenScrollingIsOn() {
        val pager = NoScrollViewPager(context)
        val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // With scrolling off, the pager never intercepts a touch and still reports the touch as
        // consumed.
        assertFalse(pager.onInterceptTouchEvent(down))
        assertTrue(pager.onTouchEvent(down))
        pager.setScroll(true)
        // With scrolling on, the event reaches ViewPager, which returns false because no adapter
        // is set.
        assertFalse(pager.onTouchEvent(down))
    }

    /**
     * This context element has its own key, so the wrapper's context can be searched for exactly
     * this element.
     */
    class Tag(val name: String) : AbstractCoroutineContextElement(Tag) {
        companion object Key : CoroutineContext.Key<Tag>
    }

    @Test
    fun continuationWrapperKeepsItsContextAndResumesTheDelegate() {
        var resumed: Result<String>? = null
        val delegate = object : Continuation<String> {
            override val context: CoroutineContext = EmptyCoroutineContext
            override fun resumeWith(result: Result<String>) { resumed = result }
        }
        val wrapper = ContinuationWrapper(delegate, Tag("bus"))
        // The wrapper reports the context it was given, not the delegate's empty one.
        assertEquals("bus", wrapper.context[Tag]!!.name)
        wrapper.resumeWith(Result.success("ok"))
        assertEquals("ok", resumed!!.getOrThrow())
        assertNull(wrapper.callerFrame)
    }

    @Test
    fun aRepeatedClickWithinTheIntervalIsBlockedUntilItPasses() {
        // setup() drives the activity through create, start and resume, so onClick runs on a live
        // screen.
        val screen = Robolectric.buildActivity(FkActivity::class.java).setup().get()
        val a = View(screen).apply { id = 1 }
        val b = View(screen).apply { id = 2 }
        screen.onClick(a)
        screen.onClick(a)
        // The second click fell within the guard interval, and the test expects the blocked click
        // to leave the view's id at 0.
        assertEquals(0, a.id)
        // 650 ms is expected to exceed the guard interval. The next click on the same view is
        // therefore allowed, and the id reads 1 again.
        Thread.sleep(650)
        screen.onClick(a)
        assertEquals(1, a.id)
        screen.onClick(b)
        // A different view is not held back by the earlier click on a, and it becomes the last
        // clicked one.
        assertEquals(listOf(1, 2), listOf(a.id, screen.lastClickedViewId))
    }
}
