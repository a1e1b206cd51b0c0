/*
 * A ViewPager whose pages change only from code, because both touch handlers return false so the
 * user cannot drag between pages. At construction it replaces ViewPager's private mScroller field
 * with a scroller that forces a fixed duration on every page animation.
 */
package com.ixtevik.libfinances.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * The context is unwrapped with !!, so constructing the pager with a null context throws.
 */
class NonSwipeableViewPager (context: Context?, attrs: AttributeSet?) : androidx.viewpager.widget.ViewPager(context!!, attrs) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Never allow swiping to switch between pages
        return false
    }

    init {
        try {
            val viewpager = ViewPager::class.java
            val scroller = viewpager.getDeclaredField("mScroller")
            // mScroller is private in ViewPager, so access is forced before the replacement is
            // set; if the lookup or the set throws, the trace is printed and the default scroller
            // stays.
            scroller.isAccessible = true
            scroller.set(this, FixedDurationScroller(getContext(), DecelerateInterpolator()))
        } catch (e: Exception) { e.printStackTrace() }
    }

    inner class FixedDurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {
        // every page change scrolls for a fixed 350 ms
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The incoming duration is ignored and 350 is always passed to Scroller.
            super.startScroll(startX, startY, dx, dy, 350)
        }
    }

    override fun onTouchEvent(event: MotionEvent) : Boolean {
        // Returning false means the pager never consumes touch events.
        return false
    }

}
