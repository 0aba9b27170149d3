/*
 * Runs the launch screen as two timed runs of one progress animator. The first run fills a bar
 * over five seconds, or ends early, then either shows the privacy dialog or goes straight to
 * privacy setup when consent is already stored. Setup reports consent to the map and location
 * SDKs, then replays the same animator for ten seconds while each frame loads an ad that may
 * pause, resume or cancel it. Ending or cancelling that second run opens the home screen and
 * closes this one.
 */
package com.lo.a.b.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.base.BaseApplication
import com.lo.a.b.databinding.AcSplashBinding
import device.DeviceInfo
import dialog.PrivacyDialogHelper
import sdk.ActivityHooks
import listener.PrivacyDialogListener
import privacy.PrivacyState
import statusbar.StatusBarHelper

class SplashActivity : BaseActivity<AcSplashBinding>() {

    /**
     * Shared with SplashAnimatorController, which pauses, resumes and cancels it; both runs reuse
     * this one instance, so listeners added in the first run stay attached during the second.
     */
    var animator: ValueAnimator? = null
    /**
     * Set on the first call to initPrivacySdk so that later calls return at once.
     */
    private var privacyInitialized = false

    override fun initViews() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        hideSystemUi()
    }

    override fun initData() {
        StatusBarHelper.applyStatusBar(this)
        StatusBarHelper.setFitsSystemWindows(this, false)

        startProgressAnimation()
    }

    private fun startProgressAnimation() {
        // Counts 0 to 100 over 5000 ms at a steady rate, so each percent of the bar takes 50 ms.
        animator = ValueAnimator.ofInt(0, 100).apply {
            duration = 5000
            interpolator = LinearInterpolator()

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Drops onSplashProgress before the animator is reused; left attached, its
                    // ready check could end the ten-second run early as well.
                    animator?.removeAllUpdateListeners()
                    // Stored consent skips the dialog; otherwise setup waits for the dialog's
                    // onAgree.
                    if (PrivacyState.isAgreed()) {
                        initPrivacySdk()
                    } else {
                        showPrivacyDialog()
                    }
                }
            })

            addUpdateListener(::onSplashProgress)
        }
        animator?.start()
    }

    private fun onSplashProgress(
        animation: ValueAnimator
    ) {
        val progress = animation.animatedValue as Int
        binding!!.progressLine.progress = progress

        // Ends the splash progress early once the hooks report they are ready
        if (ActivityHooks.isEnabled()) {
            // end() jumps the value to 100 and fires the end listener, which moves on to the
            // privacy step; the paused check keeps a later frame from doing this a second time.
            if (!animator?.isPaused!!) {
                animator?.pause()
                animator?.end()
            }
        }
    }

    private fun navigateToHome() {
        // Clears the end and cancel listeners so the animator cannot send control here again.
        animator?.removeAllListeners()
        // Back from the background, the screen the user left is still under the splash.
        if (!intent.getBooleanExtra("isFromAwake", false)) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }

    private fun hideSystemUi() {
        // ORs in the current flags so any set elsewhere stay on; immersive mode keeps the bars
        // hidden until the user swipes them in.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or window.decorView.systemUiVisibility)
    }

    private fun initPrivacySdk() {
        // The first run's end listener stays attached and can call here again when the second run
        // ends; this flag turns that call into a no-op.
        if (privacyInitialized) return
        privacyInitialized = true
        // Report privacy consent to the map and location SDKs
        MapsInitializer.updatePrivacyShow(BaseApplication.appContext, true, true)
        MapsInitializer.updatePrivacyAgree(BaseApplication.appContext, true)
        AMapLocationClient.updatePrivacyAgree(BaseApplication.appContext, true)
        AMapLocationClient.updatePrivacyShow(BaseApplication.appContext, true, true)

        ActivityHooks.initPrivacy(this)

        // Replays the same animator from 0 to 100, now over 10000 ms, moving fast at first and
        // slowing near the end.
        animator?.duration = 10000
        animator?.interpolator = DecelerateInterpolator()
        animator?.addUpdateListener(::onAdProgress)
        animator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Forces a full bar on a normal end; a cancel from the ad controller skips this
                // and leaves the bar where it stopped.
                binding!!.progressLine.progress = 100
                navigateToHome()
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                navigateToHome()
            }
        })
        animator?.start()
    }

    private fun onAdProgress(
        animation: ValueAnimator
    ) {
        // Fills the device label on every frame once DeviceInfo returns text; an empty result
        // leaves the label as it was.
        if (binding?.tvDevInfo != null && !TextUtils.isEmpty(DeviceInfo.getDeviceInfo())) {
            binding!!.tvDevInfo.text = DeviceInfo.getDeviceInfo()
        }
        // Runs on every frame of the ten-second run, so loadAd is called once per frame with a new
        // controller, each acting on this activity's shared animator.
        val value = animation.animatedValue as Int
        binding?.progressLine?.progress = value

        // The controller lets the ad pause, resume or cancel the splash progress
        ActivityHooks.loadAd(
            this,
            binding!!.adContainer,
            SplashAnimatorController(this)
        )
    }

    private fun showPrivacyDialog() {
        // Agreeing starts setup; disagreeing closes the splash without opening home; both links
        // open WebActivity with title and url extras.
        PrivacyDialogHelper.show(this, object : PrivacyDialogListener {
            override fun onAgree() {
                initPrivacySdk()
            }

            override fun onDisagree() {
                finish()
            }

            override fun openPrivacyPolicy() {
                val intent = Intent(this@SplashActivity, WebActivity::class.java)
                intent.putExtra("title", "隐私协议")
                intent.putExtra("url", "http://policy.example/xy/privacy_policy.html?p=YOUR_APP_ID")
                startActivity(intent)
            }

            override fun openUserAgreement() {
                val intent = Intent(this@SplashActivity, WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra("url", "http://policy.example/xy/user_policy.html?p=YOUR_APP_ID")
                startActivity(intent)
            }
        })
    }

}
