/*
 * Shows the personal page, where three rows open either a feedback screen or a WebActivity loaded
 * with the privacy or user policy page. bannerContainer hands the page's ad container to the base
 * fragment.
 */
package com.lo.a.b.fragment

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import com.lo.a.b.base.BaseLazyFragment
import com.lo.a.b.databinding.FragmentMyBinding
import com.lo.a.b.page.FkActivity
import com.lo.a.b.page.WebActivity

class MyFragment : BaseLazyFragment<FragmentMyBinding>() {
    override fun initView(view: View?) {
        binding!!.linear1.setOnClickListener { view: View? -> onFeedbackClick(view) }
        binding!!.linear2.setOnClickListener { view: View? -> onPrivacyClick(view) }
        binding!!.linear3.setOnClickListener { view: View? -> onUserPolicyClick(view) }
    }

    /**
     * Both base-class hooks do nothing here, so city changes and lazy loading leave this page
     * unchanged.
     */
    override fun onCityResolved() {}
    override fun loadData() {}
    fun onFeedbackClick(view: View?) {
        startActivity(Intent(activity, FkActivity::class.java))
    }

    fun onPrivacyClick(view: View?) {
        // WebActivity gets its page through the "title" and "url" extras, and the two policy
        // handlers differ only in those two values.
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("title", "隐私协议")
        intent.putExtra("url", "http://admin.example/xy/privacy_policy.html?p=YOUR_APP_ID")
        startActivity(intent)
    }

    fun onUserPolicyClick(view: View?) {
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("title", "用户协议")
        intent.putExtra("url", "http://admin.example/xy/user_policy.html?p=YOUR_APP_ID")
        startActivity(intent)
    }

    override val bannerContainer: FrameLayout?
        get() = binding!!.adContainer
}
