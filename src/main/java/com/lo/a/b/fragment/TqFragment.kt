/*
 * Shows the weather for one city in a lazily loaded fragment: a horizontal hourly list plus labels
 * for current humidity, temperature, condition, wind, air quality, sunrise and sunset.
 * refreshWeather picks a city id, switches between the empty prompt and the weather layout, and
 * then sends three independent form requests. Each request's callback parses its own JSON and
 * fills only its own views. loadData starts this from the cached city, and onCityResolved starts
 * it from the first city in the cached "list". The callbacks rely on the adapter and binding that
 * initView sets up.
 */
package com.lo.a.b.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.ApiClient2
import app.data.SpCache
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.adapter.Tq24Adapter
import com.lo.a.b.base.BaseLazyFragment
import com.lo.a.b.bean.CityBean
import com.lo.a.b.bean.Hours24Bean
import com.lo.a.b.bean.SsBean
import com.lo.a.b.bean.ZlBean
import com.lo.a.b.databinding.FragmentTqBinding

/**
 * 页面:TqFragment
 */
class TqFragment : BaseLazyFragment<FragmentTqBinding>() {

    /**
     * Created empty in initView; each successful forecast replaces its contents through setList.
     */
    private var adapter: Tq24Adapter? = null
    /**
     * Holds the hourly entries from the last successful forecast; the first entry supplies the
     * current-conditions labels.
     */
    private var hourlyList: List<Hours24Bean.DataBean.HourlyBean>? = ArrayList()
    private var hourLabels : List<String>? = null

    override fun initView(view: View?) {
        val manager = LinearLayoutManager(activity)
        // Horizontal orientation makes the hourly items scroll side by side.
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rV.layoutManager = manager
        adapter = Tq24Adapter(R.layout.item_tq,ArrayList())
        binding!!.rV.adapter = adapter

        binding!!.llt.setOnClickListener {
            startCityActivityForResult()
        }

        binding!!.tvEm.setOnClickListener {
            // tvEm is the prompt shown when no city is known; tapping it asks for location
            // permission with request code 2222.
            checkLocationPermission(2222)
        }
    }

    /**
     * A non-null argument wins over the cached "cityBean". If both are null, the prompt is shown,
     * the weather layout is hidden and no request is sent. For example, a null argument with a
     * cached city uses that city's cityId.
     */
    fun refreshWeather(bean: CityBean?) {
        var cityId: String? = null
        val skCache = SpCache.getInstance()
        val cityBean = skCache.getObject("cityBean", CityBean::class.java)
        cityId = if (bean == null) {
            if(cityBean == null){
                binding!!.tvEm.visibility = View.VISIBLE
                binding!!.rl.visibility = View.GONE
                return
            }
            cityBean.cityId
        } else bean.cityId
        binding!!.rl.visibility = View.VISIBLE
        binding!!.tvEm.visibility = View.GONE
        // Completion order of the three calls does not matter, because each one writes a separate
        // set of views.
        load24HourForecast(cityId)
        loadAirQuality(cityId)
        loadSunTimes(cityId)
    }

    /**
     * 24小时预报
     */
    private fun load24HourForecast(cityId: String) {
        val params: MutableMap<String,String> = HashMap()
        params["cityId"] = cityId
        val apiClient = ApiClient2.obtainInstance()!!
        apiClient.postFormWithAppCode( "whapi/json/alicityweather/forecast24hours",params, object :
            ApiClient2.ResultCallback {
            override fun onSuccess(response: String?) {

                val bean = Gson().fromJson(response, Hours24Bean::class.java)
                // Any code other than 0 leaves every view and the adapter unchanged.
                if (bean.code == 0) {
                    val data = bean.data!!
                    val hourly = data.hourly
                    hourlyList = hourly!!.toList()
                    // This replaces all items in the hourly list rather than appending to it.
                    adapter!!.setList(hourlyList)
                    hourLabels = ArrayList()
                    for (i in hourlyList!!.indices) {
                        val hour = hourlyList!!.get(i).hour
                        (hourLabels as ArrayList<String>).add("" + hour)
                    }

                    val city = data.city!!
                    if (!TextUtils.isEmpty(city.name)) {
                        binding!!.tvCity.text = city.name
                    }
                    // An empty hourly list updates the city name and adapter but leaves the
                    // current-condition labels as they were.
                    if (hourlyList!!.isNotEmpty()) {
                        binding!!.tvS.text = "湿度：" + hourlyList!![0].humidity + "%"
                        binding!!.tvC.text = "" +  hourlyList!![0].temp + "℃"
                        if(!TextUtils.isEmpty(hourlyList!![0].condition)){
                            binding!!.tvC1.text = ""+hourlyList!![0].condition
                        }
                        // Resetting to the placeholder first means a null or unlisted direction
                        // string keeps showing "- -" instead of the previous city's wind.
                        binding!!.tvF.text = "- -"
                        if (hourlyList!![0].windDir != null) {
                            // Intermediate directions fold into the nearest of eight. For example,
                            // "NNE" and "ENE" both show as northeast with the given level, and
                            // "Calm" shows as a light breeze.
                            when (hourlyList!![0].windDir) {
                                "E" ->
                                    binding!!.tvF.text = "东风 ${hourlyList!![0].windlevel}级"
                                "W" ->
                                    binding!!.tvF.text = "西风 ${hourlyList!![0].windlevel}级"
                                "S" ->
                                    binding!!.tvF.text = "南风 ${hourlyList!![0].windlevel}级"
                                "N" ->
                                    binding!!.tvF.text = "北风 ${hourlyList!![0].windlevel}级"
                                "NE", "NNE", "ENE" ->
                                    binding!!.tvF.text = "东北风 ${hourlyList!![0].windlevel}级"
                                "SE", "SSE", "ESE" ->
                                    binding!!.tvF.text = "东南风 ${hourlyList!![0].windlevel}级"
                                "SW", "SSW", "WSW" ->
                                    binding!!.tvF.text = "西南风 ${hourlyList!![0].windlevel}级"
                                "NW", "NNW", "WNW" ->
                                    binding!!.tvF.text = "西北风 ${hourlyList!![0].windlevel}级"
                                "Whirlwind" ->
                                    binding!!.tvF.text = "旋转风 ${hourlyList!![0].windlevel}级"
                                "Calm" ->
                                    binding!!.tvF.text = "微风 ${hourlyList!![0].windlevel}级"
                            }
                        }

                    }
                }
            }
            // A failed request leaves the current views untouched.
            override fun onFailure(message: String?) {
                message!!
            }
        })
    }

    /**
     * 空气质量
     */
    private fun loadAirQuality(cityId: String) {
        val params: MutableMap<String,String> = HashMap()
        params["cityId"] = cityId
        val apiClient = ApiClient2.obtainInstance()!!
        apiClient.postFormWithAppCode( "whapi/json/alicityweather/aqi",params, object :
            ApiClient2.ResultCallback {
            override fun onSuccess(response: String?) {
                val bean = Gson().fromJson(response, ZlBean::class.java)
                // An answer without data, such as a failure code, leaves tvQ as it was.
                val data = bean.data ?: return
                val aqi = data.aqi ?: return
                val value: Int = aqi.value
                // Bands are open at the bottom and closed at the top. For example, 50 gives "优50",
                // 51 gives "良51" and 301 gives "严重污染301". A value of 0 or below matches no branch
                // and leaves tvQ unchanged.
                if (value > 0 && value <= 50) {
                    binding!!.tvQ.text = "优" + aqi.value
                } else if (value > 50 && value <= 100) {
                    binding!!.tvQ.text = "良" + aqi.value
                } else if (value > 100 && value <= 150) {
                    binding!!.tvQ.text = "轻度污染" + aqi.value
                } else if (value > 150 && value <= 200) {
                    binding!!.tvQ.text = "中度污染" + aqi.value
                } else if (value > 200 && value <= 300) {
                    binding!!.tvQ.text = "重度污染" + aqi.value
                } else if (value > 300) {
                    binding!!.tvQ.text = "严重污染" + aqi.value
                }
            }
            override fun onFailure(message: String?) {
                message!!
            }
        })
    }

    /**
     * 日出日落
     */
    private fun loadSunTimes(cityId: String) {
        val params: MutableMap<String,String> = HashMap()
        params["cityId"] = cityId
        val apiClient = ApiClient2.obtainInstance()!!
        apiClient.postFormWithAppCode( "/whapi/json/alicityweather/condition",params, object :
            ApiClient2.ResultCallback {
            override fun onSuccess(response: String?) {
                val bean = Gson().fromJson(response, SsBean::class.java)
                // An answer without data, such as a failure code, leaves the labels as they were.
                val data = bean.data ?: return
                val condition = data.condition ?: return
                val risetime = condition.sunRise
                val settime = condition.sunSet
                // Only a value containing a space is used, and the piece after the first space is
                // shown. For example, "<date> 06:12" becomes "日出：06:12". A value without a space
                // leaves tvR1 as it was.
                if (risetime!!.contains(" ")) {
                    val timeRises: Array<String> = risetime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    binding!!.tvR1.text = "日出：" + timeRises[1]
                }
                // Same split as sunrise: the piece after the first space goes into tvR2.
                if (settime!!.contains(" ")) {
                    val timeSets: Array<String> = settime.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    binding!!.tvR2.text = "日落：" + timeSets[1]
                }
            }

            override fun onFailure(message: String?) {
                message!!
            }
        })
    }

    override fun loadData() {
        // Passing null makes refreshWeather fall back to the cached "cityBean", or show the prompt
        // if none is cached.
        refreshWeather(null)
    }

    override fun onCityResolved() {
        val skCache = SpCache.getInstance()
        // Only the first cached city is shown; an empty list sends no request and leaves the views
        // unchanged.
        val userBeans = skCache.getCityBeans("list")
        if(userBeans.isNotEmpty()){
            refreshWeather(userBeans[0])
        }
    }
}
