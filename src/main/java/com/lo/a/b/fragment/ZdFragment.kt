/*
 * Shows a web page for one city inside the fragment, or an empty-state text when no city is known.
 * updateCity takes the city from its argument or, when given null, from the "cityBean" object in
 * SpCache. It then toggles tvEm and web and hands the built URL to loadWebPage. initView calls
 * updateCity(null) once so that a saved city appears at start, and onCityResolved later swaps in
 * the first city of the cached "list". loadWebPage reapplies every WebView setting on each call
 * before loading.
 */
package com.lo.a.b.fragment

import android.content.pm.ApplicationInfo
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.lo.a.b.base.BaseLazyFragment
import com.lo.a.b.bean.CityBean
import com.lo.a.b.databinding.FragmentZdBinding
import app.data.SpCache

class ZdFragment : BaseLazyFragment<FragmentZdBinding>() {
    
    override fun loadData() {

    }
    
    /**
     * Only the first entry of the cached "list" is used; an empty list leaves the current page and
     * label as they are.
     */
    override fun onCityResolved() {
        val list = SpCache.getInstance().getCityBeans("list")
        if (list.isNotEmpty()) {
            updateCity(list[0])
        }
    }

    override fun initView(view: View?) {
      binding!!.llz.setOnClickListener  {
          startCityActivityForResult()
      }
        // Passing null makes updateCity fall back to the saved city, so a city chosen earlier is
        // shown without any tap.
        updateCity(null)
        binding!!.tvEm.setOnClickListener {
            checkLocationPermission(2222)
        }
        
    }
      
    
    
    fun updateCity(cityBean: CityBean?) {
        var city: String? = ""
        if (cityBean == null) {
            val spCache = SpCache.getInstance()
            val savedCity = spCache.getObject("cityBean", CityBean::class.java)
            // With no saved city, the empty-state text replaces the web view and nothing is
            // loaded; tvCity keeps its previous text.
            if (savedCity == null) {
                binding!!.tvEm.visibility = View.VISIBLE
                binding!!.web.visibility=View.GONE
                return
            }
            city = savedCity.cityName.orEmpty()
        } else {
            city = cityBean.cityName
        }
        binding!!.tvEm.visibility = View.GONE
        binding!!.web.visibility=View.VISIBLE
        
        // The city name is appended as it is after "city=", so a name "Suzhou" ends the query with
        // "city=Suzhou".
        var url = "https://api.busapp.example/profile/upload/dt.html?city="+city
        loadWebPage(url)
        binding!!.tvCity.text = city
    }
    
    fun loadWebPage(url: String) {
        
        // These three named JavaScript objects are removed before each load, so the page cannot
        // call them.
        binding!!.web.removeJavascriptInterface("searchBoxJavaBridge_")
        binding!!.web.removeJavascriptInterface("accessibilityTraversal")
        binding!!.web.removeJavascriptInterface("accessibility")
        
        // Remote debugging follows the app's debuggable flag. In a debug build FLAG_DEBUGGABLE is
        // set, the bitwise and is non-zero and debugging turns on; a release build leaves it off.
        WebView.setWebContentsDebuggingEnabled(binding!!.web.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        //不保存密码
        binding!!.web.settings.savePassword = false
        //表示网页 JS 是否允许自动打开窗口
        binding!!.web.settings.javaScriptCanOpenWindowsAutomatically = true
        //网站上的 JavaScript 是否启用
        binding!!.web.settings.javaScriptEnabled = true
        //启用或禁用webview访问文件数据
        binding!!.web.settings.allowFileAccess = true
        binding!!.web.settings.allowUniversalAccessFromFileURLs = true
        binding!!.web.settings.allowFileAccessFromFileURLs = true
        binding!!.web.settings.defaultFontSize = 30
        binding!!.web.settings.cacheMode = WebSettings.LOAD_DEFAULT
        
        //启用 DOM 存储
        binding!!.web.settings.domStorageEnabled = true
        //设置是否支持保存表单数据
        binding!!.web.settings.saveFormData = false
        //设置是否允许webview自动加载图片
        binding!!.web.settings.loadsImagesAutomatically = true
        //设置是否禁止网络上的图片
        binding!!.web.settings.blockNetworkImage = false
        
        //不允许混合内容
        binding!!.web.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        //提高渲染优先级
        binding!!.web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        
        //单列布局
        binding!!.web.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        
        binding!!.web.settings.setSupportZoom(true) // 支持缩放
        binding!!.web.settings.builtInZoomControls = true //启用内置缩放
        binding!!.web.settings.useWideViewPort = true // 使用宽视口
        binding!!.web.settings.setSupportMultipleWindows(true) // 支持多窗口
        binding!!.web.settings.loadWithOverviewMode = true //设置以概览模式加载页面，即按宽图比例缩放
        
        //支持定位
        binding!!.web.settings.setGeolocationEnabled(true)
        binding!!.web.settings.setDisplayZoomControls(false) //不显示缩放按钮
        binding!!.web.settings.setPluginState(WebSettings.PluginState.ON_DEMAND) //按需开启插件
        
        // Loading comes last so that every setting above already applies to this page.
        binding!!.web.loadUrl(url)
    }
    
}
