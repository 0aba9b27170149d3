/*
 * Shows one BusBean.DataBean item passed in the launching intent, with a map above and a list of
 * bus lines taken from a detail request. initData reads the bean from the intent, wires the list
 * and button clicks, and then posts the request; the reply fills the adapter later. onCreate sizes
 * the map and calls initMap, which centres it on a given city, a cached city or default
 * coordinates. Tapping a row's inner view posts a refresh for that line and writes the returned
 * time into every matching row.
 */
package com.lo.a.b.page

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.adapter.BusInfoAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.bean.BusBean
import com.lo.a.b.bean.BusDetailBean
import com.lo.a.b.bean.BusDetailBean.DataBean.BuslinesBean
import com.lo.a.b.bean.CityBean
import com.lo.a.b.bean.ReBean
import com.lo.a.b.databinding.AcInfoBinding
import com.lo.a.b.utils.ScreenUtil
import app.data.ApiClient
import app.data.LocationHelper
import app.data.SpCache

class BusInfoActivity : BaseActivity<AcInfoBinding>() {
    /**
     * Taken from the map view on the first moveToCity call and configured once; later calls reuse
     * it.
     */
    var aMap: AMap? = null
    /**
     * Set by every branch of moveToCity, so updateLocation centres on it instead of a device
     * location.
     */
    private var locationPoint: LatLonPoint? = null
    private var busAdapter: BusInfoAdapter? = null
    private var busBean: BusBean.DataBean? = null
    /**
     * Zoom used for every camera move in this class.
     */
    val zoomLevel = 17
    override fun initViews() {
    }

    override fun initData() {
        val llManager = LinearLayoutManager(this)
        binding!!.rV.layoutManager = llManager
        // The adapter starts empty; loadBusDetail fills it once the detail request succeeds.
        val data = ArrayList<BuslinesBean>()
        busAdapter = BusInfoAdapter(R.layout.item_info_bus, data)
        binding!!.rV.adapter = busAdapter
        // Must be read before loadBusDetail at the end of this method, which sends this bean's id.
        busBean = intent.getSerializableExtra("bean") as BusBean.DataBean?
        val index = intent.getIntExtra("index", 0)
        if (busBean != null) {
            val name = busBean!!.name
            val distance = busBean!!.distance
            // Only index 0, which is also the default when the extra is absent, shows ivM.
            if (index == 0) {
                binding!!.ivM.visibility = View.VISIBLE
            } else {
                binding!!.ivM.visibility = View.GONE
            }
            binding!!.tvName.text = name
            binding!!.tvD.text = distance
        }
        // The size check ignores positions past the current list; the line's id and name are
        // passed to the detail screen.
        busAdapter!!.setOnItemClickListener { adapter, view, i ->
            if (i < busAdapter!!.data.size) {
                val buslinesBean =
                    busAdapter!!.data[i]
                val bIntent = Intent(this, BusDeatilInfoActivity::class.java)
                bIntent.putExtra("busId", buslinesBean.id)
                bIntent.putExtra("busName", buslinesBean.name)
                startActivity(bIntent)
            }
        }
        // Only the tapped row's line id is sent; the reply then updates rows by id, not by this
        // position.
        busAdapter!!.setOnItemViewClickListener(object : BusInfoAdapter.OnItemViewClickListener {
            override fun onItemViewClick(i: Int) {
                if (i < busAdapter!!.data.size) {
                    val buslinesBean =
                        busAdapter!!.data[i]
                    refreshBusTime(buslinesBean.id, i)
                }
            }
        })
        binding!!.tvSearch.setOnClickListener {
            val hIntent = Intent(this, HisActivity::class.java)
            startActivity(hIntent)
        }
        binding!!.ivL.setOnClickListener {
            finish()
        }
        loadBusDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map gets the screen height plus status bar height, minus 390 + 80 = 470 dp converted
        // to pixels, leaving that space below it.
        val mapHeight = ScreenUtil.getScreenHeight(this) + ScreenUtil.getStatusBarHeight(this) -
                ScreenUtil.dipToPx(
                    this,
                    390F + 80F
                ).toInt()
        val mapLayoutParams = binding!!.mapView.layoutParams
        mapLayoutParams.height = mapHeight
        binding!!.mapView.layoutParams = mapLayoutParams
        // Runs after the height is set and hands the saved state to the map view.
        initMap(savedInstanceState)
    }

    override fun onDestroy() {
        // Each lifecycle event is forwarded to the map view: before the superclass on destroy and
        // pause, after it on resume.
        binding!!.mapView.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        binding!!.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView.onResume()
    }

    fun loadBusDetail() {
        val json = JSONObject()
        json["id"] = busBean!!.id
        ApiClient.getInstance()
            .postJsonObject("api/bus/busDetail", json, object : ApiClient.ResultCallback {
                override fun onSuccess(response: String?) {
                    val detailBean = Gson().fromJson(
                        response,
                        BusDetailBean::class.java
                    )
                    // Any code other than 200, or a null line list, leaves the list unchanged.
                    if (detailBean.code == 200) {
                        val data = detailBean.data
                        val buslines = data!!.buslines
                        if (buslines != null) {
                            // setList replaces the whole list with a copy of the returned lines.
                            busAdapter!!.setList(buslines.toMutableList())
                        }
                    }
                }

                override fun onError(error: String?) {
                }
            })
    }

    fun initMap(savedInstanceState: Bundle?) {
        binding!!.mapView.onCreate(savedInstanceState)
        moveToCity(null)
        // BusInfoSheetCallback ignores every event, so this attachment changes no behaviour.
        val behavior = BottomSheetBehavior.from(binding!!.bottomSheet)
        behavior.setBottomSheetCallback(BusInfoSheetCallback())
    }

    fun moveToCity(cityBean: CityBean?) {
        val latLng: LatLng
        if (cityBean == null) {
            val city: CityBean? = SpCache.getInstance().getObject("cityBean", CityBean::class.java)
            if (city != null) {
                latLng = LatLng(city.la.toDouble(), city.lo.toDouble())
                locationPoint = LatLonPoint(city.la.toDouble(), city.lo.toDouble())
            } else {
                latLng = LatLng(LocationHelper.defaultLatitude, LocationHelper.defaultLongitude)
                locationPoint = LatLonPoint(LocationHelper.defaultLatitude, LocationHelper.defaultLongitude)
            }
        } else {
            latLng = LatLng(cityBean.la.toDouble(), cityBean.lo.toDouble())
            locationPoint = LatLonPoint(cityBean.la.toDouble(), cityBean.lo.toDouble())
        }
        // The first call takes the map from the view and sets up the location layer, traffic and
        // zoom controls; later calls only move the camera.
        if (aMap == null) {
            aMap = binding!!.mapView.map
            aMap!!.run {
                isMyLocationEnabled = true
                isTrafficEnabled = false
                val myLocationStyle = MyLocationStyle()
                myLocationStyle.myLocationType(5)
                myLocationStyle.showMyLocation(true)
                setMyLocationStyle(myLocationStyle)
                uiSettings.isZoomControlsEnabled = true
                moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        zoomLevel.toFloat()
                    )
                )
            }
            // Because locationPoint was just set above, updateLocation(null) takes its else branch
            // and recentres on the same point.
            updateLocation(null)
        } else {
            aMap!!.run {
                moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel.toFloat()))
            }
            updateLocation(null)
        }

    }

    private fun refreshBusTime(busId: String?, i: Int) {
        val json = JSONObject()
        json["id"] = busId
        ApiClient.getInstance()
            .postJsonObject("api/bus/refreshBusTime", json, object : ApiClient.ResultCallback {
                override fun onSuccess(response: String?) {
                    val reBean = Gson().fromJson(response, ReBean::class.java)
                    // Every row whose id equals busId gets the new time, so repeated entries for
                    // one line all change; notifyDataSetChanged then redraws the whole list.
                    if (reBean.code == 200) {
                        val list = busAdapter!!.data
                        for (j in list.indices) {
                            if (list[j].id == busId) {
                                val busBean = list[j]
                                busBean.time = reBean.data!!.time
                            }
                        }
                        busAdapter!!.notifyDataSetChanged()
                    }
                }

                override fun onError(error: String?) {
                }
            })
    }

    /**
     * With locationPoint null, the given location becomes the point and the camera moves there;
     * otherwise location is ignored and the camera goes to locationPoint.
     */
    fun updateLocation(location: Location?) {
        if (locationPoint == null) {
            locationPoint = LatLonPoint(location!!.latitude, location.longitude)
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(location.latitude, location.longitude), zoomLevel.toFloat()
                )
            )
        } else {
            aMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(locationPoint!!.latitude, locationPoint!!.longitude),
                    zoomLevel.toFloat()
                )
            )
        }
    }
}
