/*
 * Base activity that inflates its ViewBinding by reflection from the subclass's type argument,
 * then sets up the status bar. After that it calls initViews, initData, the page analytics report
 * and the layout binding, in that order. It also offers click debouncing by temporarily changing
 * view IDs, and one reusable loading dialog that is dismissed in onDestroy.
 */
package com.lo.a.b.base

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.lo.a.b.page.HomeActivity
import com.lo.a.b.page.SplashActivity
import com.lo.a.b.page.WebActivity
import com.lo.a.b.utils.AppUtils
import dialog.LoadingDialog
import v4.Analytics
import v4.Tracker
import java.lang.reflect.ParameterizedType
import java.util.Locale
import kotlin.jvm.JvmField

abstract class BaseActivity<VB : ViewBinding> : FragmentActivity(), View.OnClickListener {
    @JvmField
    var binding: VB? = null
    var loadingDialog: LoadingDialog? = null
    var lastClickedView: View? = null // 上一次的操作View
    var lastClickTime: Long = 0 // 上一次的操作时间
    var lastClickedViewId = -1 // 上一次的操作控件ID

    abstract fun initData()
    abstract fun initViews()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // This works only when the subclass directly extends BaseActivity with a concrete
            // binding class. Otherwise the cast fails and is caught below.
            val entityClass = (javaClass.genericSuperclass as ParameterizedType)
                .actualTypeArguments[0] as Class<*>
            val inflate =
                entityClass.getMethod("inflate", LayoutInflater::class.java)
            // inflate is invoked as a static method, so the receiver is null.
            binding = inflate.invoke(null, layoutInflater) as VB?
            setContentView(binding!!.getRoot())
        } catch (e: Exception) {
            // After any failure, binding stays null and no content view is set, yet the setup
            // below still runs.
            e.printStackTrace()
        }
        AppUtils.initStatusBar(this)
        setFitsSystemWindows(this, false)
        AppUtils.setStatusBarMode(this, false)
        // Both hooks run after the binding and the status bar are set up, with initViews first.
        initViews()
        initData()
        reportPageView()
        bindPageLayout()
    }

    val rootLayout: FrameLayout?
        get() = null

    /**
     * 页面埋点
     */
    fun reportPageView() {
        // Splash, Home and Web activities are not reported. For the others, a localClassName of
        // "page.DetailActivity" is reported as "page.detail".
        if (this is SplashActivity
            || this is HomeActivity || this is WebActivity
        ) {
            return
        }
        Analytics.reportPage(
            this,
            localClassName.lowercase(Locale.getDefault()).replace("activity", "", false)
        )
    }

    /**
     * This debounces by ID. A second click on the same view within CLICK_INTERVAL sets its id to
     * 0. Its id comes back either on a click after the interval or when another view is clicked.
     */
    fun avoidFastClick(view: View) {
        //判断上一次的View不存在
        if (lastClickedViewId == -1) {
            lastClickedView = view
            lastClickTime = System.currentTimeMillis()
            lastClickedViewId = view.id
            return
        } else {
            //如果与上一次是一个View
            if (view.id == lastClickedViewId) {
                //点击时间间隔小于600，不给予处理
                if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL) {
                    view.id = 0
                } else {
                    lastClickTime = System.currentTimeMillis()
                }
            } else {
                //与上一次不是一个View
                if (view.id == 0) {
                    //被屏蔽的View，间隔过后恢复ID
                    if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL) {
                        lastClickTime = System.currentTimeMillis()
                        view.id = lastClickedViewId
                    }
                } else {
                    lastClickTime = System.currentTimeMillis()
                    //视图复原
                    lastClickedView!!.id = lastClickedViewId
                    lastClickedView = view
                    lastClickedViewId = view.id
                }
            }
        }
    }

    fun bindPageLayout() {
        if (rootLayout == null) {
            return
        }
        Tracker.bindLayout(
            this, rootLayout, localClassName.lowercase(Locale.getDefault()).replace(
                "activity",
                "", false
            )
        )
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window is torn down, and the binding is released
        // last.
        dismissLoading()
        super.onDestroy()
        binding = null
    }

    override fun onClick(view: View) {
        avoidFastClick(view)
    }

    /**
     * 沉浸式系列方法
     */
    fun setFitsSystemWindows(activity: Activity, fitsSystemWindows: Boolean) {
        // Only the first child of the content frame is changed.
        val contentFrameLayout = activity.findViewById<View>(android.R.id.content) as ViewGroup
        // 获取 contentFrameLayout 的第一个子View
        val parentView = contentFrameLayout.getChildAt(0)
        if (parentView != null) {
            // 设置 parentView 的 fitsSystemWindows 属性
            parentView.fitsSystemWindows = fitsSystemWindows
        }
    }

    fun setMarginTop(view:View) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        // The view must have LinearLayout.LayoutParams. Each call adds the status bar height
        // again.
        layoutParams.topMargin += AppUtils.getStatusBarHeight(applicationContext)
    }

    fun showLoading() {
        // One dialog is created lazily and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    companion object {
        /** 防快速点击时间间隔  */
        const val CLICK_INTERVAL = 600
    }
}
