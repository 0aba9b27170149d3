/*
 * Shows the home screen for one city: a list of nearby bus lines and a weather line. applyCity
 * picks the city from its argument or from SpCache, then stores the coordinates in location and
 * fires two independent POST requests. The loadNearbyBus callback fills the shared adapter, and
 * the loadWeather callback fills tvTq and hides the empty view tvEm. Taps on list items go through
 * ClickHelper before BusInfoActivity opens, and the locate, history and empty views lead to the
 * city picker, HisActivity and a location-permission request.
 */
package com.lo.a.b.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.ApiClient
import app.data.SpCache
import com.alibaba.fastjson.JSONObject
import com.amap.api.services.core.LatLonPoint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.adapter.HomeAdapter
import com.lo.a.b.base.BaseLazyFragment
import com.lo.a.b.bean.BusBean
import com.lo.a.b.bean.CityBean
import com.lo.a.b.bean.WaBean
import com.lo.a.b.databinding.FragmentHomeBinding
import com.lo.a.b.page.BusInfoActivity
import com.lo.a.b.page.HisActivity
import v4.ClickHelper

class HomeFragment : BaseLazyFragment<FragmentHomeBinding>() {
    var adapter: HomeAdapter? = null
    var location: LatLonPoint? = null
    override fun initView(view: View?) {
        binding!!.llT1.setOnClickListener { view: View? -> onLocateClick(view) }
        applyCity(null)
        val manager = LinearLayoutManager(activity)
        binding!!.rV.setLayoutManager(manager)
        adapter = HomeAdapter(R.layout.item_home, ArrayList())
        binding!!.rV.setAdapter(adapter)
        adapter!!.setOnItemClickListener { adapter, view, position ->
            onBusItemClick(
                adapter,
                view,
                position
            )
        }
        binding!!.ll2.setOnClickListener { view: View? -> onHisClick(view) }
        binding!!.tvEm.setOnClickListener { view: View? -> onEmptyClick(view) }
    }

    /**
     * Takes the first entry of the cached "list" city collection, and an empty list leaves the
     * shown city and data untouched.
     */
    override fun onCityResolved() {
        val list = SpCache.getInstance().getCityBeans("list")
        if (!list.isEmpty()) {
            applyCity(list.get(0))
        }
    }

    fun onLocateClick(view: View?) {
        startCityActivityForResult()
    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
    }

    fun onBusItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The navigation is wrapped in a Runnable and handed to ClickHelper.handleClick with the
        // "home" tag instead of running at once.
        ClickHelper.handleClick(activity, "home", Runnable { openBusInfo(position, adapter) })
    }

    fun openBusInfo(position: Int, adapter: BaseQuickAdapter<*, *>) {
        // A position at or past the end of the data is ignored, so with 5 items a tap reported at
        // position 5 opens nothing.
        if (position < adapter.data.size) {
            val bean = adapter.data.get(position) as BusBean.DataBean
            val intent = Intent(activity, BusInfoActivity::class.java)
            // The tapped bean and its list position go to BusInfoActivity under the "bean" and
            // "index" extras.
            intent.putExtra("bean", bean)
            intent.putExtra("index", position)
            startActivity(intent)
        }
    }

    fun onEmptyClick(view: View?) {
        // Request code 2222 identifies this permission request when its result comes back.
        checkLocationPermission(2222)
    }

    fun onHisClick(view: View?) {
        startActivity(Intent(activity, HisActivity::class.java))
    }

    fun applyCity(cityBean: CityBean?) {
        var cityName: String? = null
        var id: String? = null
        // A null argument means the cached "cityBean" is used, and when the cache has none as
        // well, only the empty view is shown and no request is sent.
        if (cityBean == null) {
            // Fall back to the city stored in the cache
            val cityBean = SpCache.getInstance().getObject("cityBean", CityBean::class.java)
            if (cityBean == null) {
                binding!!.tvEm.setVisibility(View.VISIBLE)
                return
            }
            // la and lo are stored as strings and parsed to doubles, and LatLonPoint takes
            // latitude first, then longitude.
            location = LatLonPoint(
                java.lang.Double.parseDouble(cityBean.la),
                java.lang.Double.parseDouble(cityBean.lo)
            )
            cityName = cityBean.cityName
            id = cityBean.cityId
        } else {
            location = LatLonPoint(
                java.lang.Double.parseDouble(cityBean.la),
                java.lang.Double.parseDouble(cityBean.lo)
            )
            cityName = cityBean.cityName
            id = cityBean.cityId
        }
        // Both requests run independently, so either callback may update the screen first.
        binding!!.tvCity.setText(cityName)
        loadNearbyBus(location!!)
        loadWeather(id)
    }

    private fun loadNearbyBus(location: LatLonPoint) {
        val jo = JSONObject()
        // The request carries a single comma-joined string: longitude first, then latitude.
        jo.put("location", location.longitude.toString() + "," + location.latitude)
        ApiClient.getInstance().postJsonObject("api/bus/nearBus", jo, object : ApiClient.ResultCallback {
            override fun onSuccess(res: String?) {
                val bean: BusBean = Gson().fromJson(res, BusBean::class.java)
                // Only code 200 updates the list and shows rV, and any other code, like onError,
                // leaves the earlier list and visibility as they were.
                if (bean.code == 200) {
                    val data = bean.data
                    adapter!!.setList(data?.toMutableList())
                    binding!!.rV.setVisibility(View.VISIBLE)
                }
            }

            override fun onError(s: String?) {
            }
        })
    }

    private fun loadWeather(cityId: String?) {
        val jo = JSONObject()
        jo.put("cityId", cityId)
        ApiClient.getInstance().postJsonObject("api/bus/weather", jo, object : ApiClient.ResultCallback {
            override fun onSuccess(res: String?) {
                val bean: WaBean = Gson().fromJson(res, WaBean::class.java)
                if (bean.code == 200) {
                    // The line is built only when the weather text is non-empty. For example,
                    // weather "Sunny" and temperature 25 give "Sunny25℃" with no space between
                    // them, and then the empty view is hidden.
                    if (!TextUtils.isEmpty(bean.data!!.weather)) {
                        binding!!.tvTq.setText(bean.data!!.weather + bean.data!!.temperature + "℃")
                        binding!!.tvTq.setVisibility(View.VISIBLE)
                        binding!!.tvEm.setVisibility(View.GONE)
                    }
                }
            }

            override fun onError(s: String?) {
            }
        })
    }
}
