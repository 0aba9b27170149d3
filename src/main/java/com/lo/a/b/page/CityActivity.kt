/*
 * Lets the user pick a city from a grouped grid, by typing a substring filter, or by locating the
 * device, and hands the chosen CityBean back to the caller. initData fills the grid from
 * BaseApplication.cityList and then builds the side bar letters from the adapter's String items,
 * so the adapter must already hold its data. Choosing an entry sets result code 200 with the bean
 * under "bean" and caches it as "selectCityBean". The location path runs from
 * checkLocationPermission through the dialog or system prompt to startLocation, then getCityName
 * and saveCityLocation, which writes coordinates into the shared city list before the grid
 * reloads.
 */
package com.lo.a.b.page

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.LocationHelper
import app.data.SpCache
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.lo.a.b.R
import com.lo.a.b.adapter.CityAdapter
import com.lo.a.b.adapter.CitySearchAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.base.BaseApplication
import com.lo.a.b.bean.CityBean
import com.lo.a.b.databinding.AcCityBinding
import dialog.PermissionDialog
import java.io.IOException
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class CityActivity: BaseActivity<AcCityBinding>() {

    /**
     * Created in initData; the span lookup, side bar and location callback all dereference it with
     * !!, so they rely on initData having run first.
     */
    private var adapter: CityAdapter?=null
    /**
     * Built the first time permission is missing and reused on later attempts.
     */
    private var permissionDialog: PermissionDialog?=null
    /**
     * Coordinates of the last fix the location callback accepted, compared against each new fix.
     */
    private var lastPoint: LatLonPoint?=null
    /**
     * Distinct String items of the adapter in adapter order; both the side bar's TextViews and its
     * touch math index into this list.
     */
    val letters = mutableListOf<String>()

    override fun initViews() {
        binding!!.ivL.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        binding!!.rV.layoutManager= LinearLayoutManager(this)
        val list=BaseApplication.cityList
        val gridLayoutManager= GridLayoutManager(this, 3)
        // Rows of view type 0 take all 3 spans, so each fills a full row; every other row takes 1
        // span, so those sit three to a row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int):Int{
                return if(adapter!!.getItemViewType(position)==0){
                    3
                } else{
                    1
                }
            }
        }
        // Replaces the linear manager set above. GridLayoutManager extends LinearLayoutManager,
        // and the side bar's scroll cast relies on that.
        binding!!.rV.layoutManager=gridLayoutManager
        adapter= CityAdapter()
        binding!!.rV.adapter=adapter
        // With a null city list the grid stays empty and the side bar gets no letters.
        list?.let {
            adapter!!.setData(this,it.toMutableList())
        }
        //搜索
        val searchList: ArrayList<CityBean> = ArrayList()
        binding!!.rV1.layoutManager = LinearLayoutManager(this)
        val searchAdapter = CitySearchAdapter(R.layout.item_search_1, searchList)
        binding!!.rV1.adapter = searchAdapter
        // Has to come after setData, because the letters are read from the adapter's items.
        setupSideBar(binding!!.sideBar)
        binding!!.et.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // An empty query restores the grid container and hides the results list.
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) {
                    binding!!.rely.visibility=View.VISIBLE
                    binding!!.rV1.visibility=View.GONE

                    return
                }
                binding!!.rely.visibility=View.GONE
                binding!!.rV1.visibility=View.VISIBLE
                // Matching is a plain case-sensitive substring test on cityName. When nothing
                // matches, or there is no city list, the results list is shown empty.
                val result: MutableList<CityBean> = java.util.ArrayList()
                for (item in list.orEmpty()) {
                    if (item.cityName.contains(s.toString())) {
                        result.add(item)
                    }
                }
                searchAdapter.setList(result)
            }

        })
        searchAdapter.setOnItemClickListener { _, _, position ->
            if (position < searchAdapter.data.size){
                val bean= searchAdapter.data[position]
                // Reuses the launching intent as the result, so the caller gets back its own
                // extras plus "bean".
                val intent1=this.intent
                intent1.putExtra("bean",bean)
                setResult(200,intent1)
                SpCache.getInstance().putObject("selectCityBean",bean)
                finish()
            }
        }
        binding!!.lR.setOnClickListener {
            checkLocationPermission()
        }
        adapter!!.setOnItemClickListener(object : CityAdapter.OnItemClickListener{
            override fun onItemClick(bean: CityBean?) {
                // The entry named 点击定位 starts location instead of being returned as a choice.
                if (bean?.cityName=="点击定位"){
                    checkLocationPermission()
                }else{
                    val intent1=this@CityActivity.intent
                    intent1.putExtra("bean",bean)
                    setResult(200,intent1)
                    SpCache.getInstance().putObject("selectCityBean",bean)
                    finish()
                }
            }

        })
        // Focus alone switches the views: gaining it shows the results list even for an empty
        // query, and losing it shows the grid even while text remains.
        binding!!.et.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus){
                binding!!.rely.visibility=View.GONE
                binding!!.rV1.visibility=View.VISIBLE
            }else{
                binding!!.rely.visibility=View.VISIBLE
                binding!!.rV1.visibility=View.GONE
            }
        }
    }

    private fun setupSideBar(sideBar: LinearLayout) {
        // Each letter is kept once, in the order it first appears among the adapter items.
        letters.clear()
        for (item in adapter!!.items) {
            if (item is String && !letters.contains(item)) {
                letters.add(item)
            }
        }
        for (letter in letters) {
            val tv= TextView(this)
            tv.text= letter
            tv.textSize=12f
            tv.gravity=Gravity.CENTER
            // Height 0 with weight 1 gives every letter an equal share of the bar's height, which
            // the touch math assumes.
            tv.layoutParams= LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,0,1f
            )
            sideBar.addView(tv)
        }
        sideBar.setOnTouchListener{ _, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN,MotionEvent.ACTION_MOVE->{
                    // With no city list there are no letters, and the bar has nothing to pick.
                    if (letters.isEmpty()) return@setOnTouchListener false
                    var y = event.y
                    val letterHeight = sideBar.height / letters.size
                    // Maps the touch y to a letter slot, clamped to 0..size-1. Example: bar 520 px
                    // with 26 letters gives letterHeight 20; y=105 gives 5.25, index 5; y=-8 gives
                    // 0; y=600 gives 25.
                    val index = max(0.0,min((y/letterHeight).toDouble(),((letters.size-1).toDouble()))).toInt()
                    val selectedLetter = letters[index]
                    binding!!.tvLetterHint.text = selectedLetter
                    binding!!.tvLetterHint.visibility= View.VISIBLE
                    // -1 means the adapter has no position for this letter, so the list stays
                    // where it is.
                    val position = adapter!!.getPositionForLetter(selectedLetter)
                    if (position != -1) {
                        (binding!!.rV.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position,0)
                    }
                    // Returning true claims the gesture, so later MOVE and UP events keep reaching
                    // this listener.
                    true
                }
                MotionEvent.ACTION_UP->{
                    // The hint hides when the finger lifts; any other action, CANCEL included,
                    // returns false and leaves the hint as it is.
                    binding!!.tvLetterHint.visibility=View.GONE
                    true
                }
                else -> false
            }
        }
    }

    private fun startLocation() {
        // Each exit below calls dismissLoading: this provider check and both callbacks.
        showLoading()
        val locationManager=getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Location goes ahead when at least one of the GPS and network providers is on.
        if (!isGpsEnabled&&!isNetworkEnabled){
            dismissLoading()
            Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
            return
        }
        LocationHelper.startLocation(this,object :LocationHelper.LocationCallback{
            override fun onSuccess(location: AMapLocation?) {
                dismissLoading()
                // Only errorCode 0 counts as a fix; any other code gets the same toast as a
                // refused permission.
                if (location!=null&&location.errorCode==0){
                    // A fix with the same longitude, or the same latitude, as the last accepted
                    // one is dropped before any geocoding or saving.
                    if (lastPoint != null){
                        if (lastPoint!!.longitude == location.longitude){
                            return
                        }else if(lastPoint!!.latitude == location.latitude){
                            return
                        }
                    }
                    lastPoint = LatLonPoint(location.latitude,location.longitude)
                    // The geocoded locality is the name saveCityLocation searches the city list
                    // for.
                    val cityName = getCityName(location.latitude,location.longitude)
                    saveCityLocation(cityName,location.latitude,location.longitude)
                    val list=BaseApplication.cityList
                    if (list!=null){
                        // The grid is rebuilt from the same bean objects, so coordinates just
                        // written by saveCityLocation are part of the new data.
                        adapter!!.setData(this@CityActivity,list.toMutableList())
                    }

                }else{
                    Toast.makeText(this@CityActivity, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(error: String?) {
                dismissLoading()
                // A toast appears only if both providers are now off; any other failure just ends
                // the loading state.
                val locationManager=getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isGpsEnabled=locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val isNetworkEnabled=locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                if (!isGpsEnabled&&!isNetworkEnabled){
                    Toast.makeText(this@CityActivity, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()

                }

            }
        })
    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>
                                            , grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 matches the code sent by requestLocationPermission; only the first result, fine
        // location, decides.
        if (requestCode==1000){
            if (grantResults.isNotEmpty()&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                startLocation()
            }else{
                Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()

            }
        }
    }

    private fun requestLocationPermission() {
        var permissions= arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
        ActivityCompat.requestPermissions(this,permissions,1000)
    }

    /**
     * With fine location already granted it goes straight to startLocation; otherwise the
     * explanation dialog shows first, and its confirm button asks the system for both location
     * permissions.
     */
    fun checkLocationPermission() {
        // Check location permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            if (permissionDialog==null){
                permissionDialog= PermissionDialog(this,"位置权限说明",
                    "将获取您的定位权限以便使用获取当前城市的天气功能",
                    object : PermissionDialog.Callback {
                        override fun onConfirm() {
                            requestLocationPermission()
                        }
                        override fun onCancel() {

                            permissionDialog?.dismiss()
                        }

                    })
            }
            permissionDialog!!.show()
        } else {
            startLocation()
        }

    }

    /**
     * Returns the first address's locality. Returns "" when no geocoder is present, no address
     * comes back, the address has no locality, or an IOException is thrown.
     */
    private fun getCityName(latitude: Double, longitude: Double): String {
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(this, Locale.getDefault())
            try {
                val addresses: MutableList<Address> = geocoder.getFromLocation(latitude, longitude, 1)!!
                if (addresses.isNotEmpty()) {
                    val city = addresses[0].locality // Get city name
                    return city ?: ""
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Scans the whole shared city list, and if several entries share the name the last one wins.
     * The match is changed in place, with the coordinates stored as strings, and cached under
     * "cityBean"; with no match nothing is written.
     */
    fun saveCityLocation(cityName:String?,la:Double,lo:Double){
        var data: CityBean?=null
        for (i in 0 until BaseApplication.cityList!!.size){
            if (BaseApplication.cityList!!.get(i).cityName.equals(cityName)){
                data=BaseApplication.cityList!!.get(i)
            }
        }
        if (data!=null){
            data.la=la.toString()
            data.lo=lo.toString()
            val cache = SpCache.getInstance()
            cache.putObject("cityBean",data)
        }
    }
}
