/*
 * Lets the ad code pause, resume or cancel the splash activity's shared progress animator;
 * cancelling sends that activity home.
 */
package com.lo.a.b.page

import ad.AdController

class SplashAnimatorController(
    private val activity: SplashActivity
) : AdController() {

    override fun pauseAd() {
        activity.animator?.pause()
    }

    override fun resumeAd() {
        activity.animator?.resume()
    }

    override fun cancelAd() {
        activity.animator?.cancel()
    }
}
