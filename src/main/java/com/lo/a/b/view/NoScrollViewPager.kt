/*
 * A ViewPager whose swiping stays off until setScroll(true). While scroll is false, it never
 * intercepts touches and takes its own touch events without paging. setCurrentItem(item) always
 * switches pages without smooth scrolling.
 */
package com.lo.a.b.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** 禁止滚动更改位置的ViewPager */
class NoScrollViewPager : ViewPager {
    /**
     * It defaults to false, so a new pager ignores swipes.
     */
    private var scroll: Boolean = false

    /**
     * A null context throws here because of the !! operator.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?) : super(context!!)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (this.scroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Returning true claims the gesture while swiping is off, so the events are not passed on to
     * parent views.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (this.scroll) {
            super.onTouchEvent(ev)
        } else {
            true
        }
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    /**
     * The one-argument form always jumps straight to the page without animating.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    fun setScroll(scroll: Boolean) {
        this.scroll = scroll
    }
}
