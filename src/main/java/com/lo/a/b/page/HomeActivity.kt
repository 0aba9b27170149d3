/*
 * Hosts the four-tab home screen, where tapping a tab row changes the page of a ViewPager holding
 * four fragments and selectTab keeps the label colours and icons in step with that page. A
 * location fix goes from requestLocation through the map SDK callback and reverseGeocode into
 * updateCityLocation, and then each fragment is told to refresh with a null city. A city picked on
 * another screen comes back through onActivityResult and is passed to the same fragment methods.
 * The lists and fragments are lateinit and filled in initData, so every other method that reads
 * them needs initData to have run first. The privacy dialog, new intents, stop and back presses go
 * to ActivityHooks.
 */
package com.lo.a.b.page

import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.lo.a.b.R
import com.lo.a.b.adapter.FragAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.base.BaseApplication
import com.lo.a.b.bean.CityBean
import com.lo.a.b.databinding.AcHomeBinding
import com.lo.a.b.fragment.HomeFragment
import com.lo.a.b.fragment.MyFragment
import com.lo.a.b.fragment.TqFragment
import com.lo.a.b.fragment.ZdFragment
import app.data.LocationHelper
import app.data.SpCache
import listener.TabCallback
import v4.Analytics
import sdk.ActivityHooks
import java.io.IOException
import java.util.Locale

/**
 *主页
 */
class HomeActivity : BaseActivity<AcHomeBinding>() {


    /**
     * Tab labels in tab order, so index j is tab j+1; selectTab reads indices 0 to 3.
     */
    lateinit var listText: ArrayList<TextView>
    /**
     * Tab icons in the same order as listText.
     */
    lateinit var listImg: ArrayList<ImageView>

    /**
     * Page order of the ViewPager; the index here is the same index that selectTab and the tab
     * click listeners use.
     */
    lateinit var fragments: ArrayList<Fragment>

    //当前位置
    var currentPoint: LatLonPoint? = null

    // Stores the coordinates on the last city in the list with a matching name
    fun updateCityLocation(cityName: String?, la: Double, lo: Double) {
        // The !! throws if BaseApplication.cityList is null, and the loop keeps scanning after a
        // hit.
        val cityList = BaseApplication.cityList!!
        var cityBean: CityBean? = null
        for (i in 0 until cityList.size) {
            if (cityList[i].cityName == cityName) {
                cityBean = cityList[i]
            }
        }
        // If no entry's name equals cityName, nothing is written and the cache keeps its old
        // value.
        if (cityBean != null) {
            // Coordinates are stored as text, so a latitude of 39.9 becomes "39.9".
            cityBean.la = la.toString()
            cityBean.lo = lo.toString()
            SpCache.getInstance().putObject("cityBean", cityBean)
        }
    }

    //TabCheck
    fun selectTab(i: Int) {
        // The page is switched before the tab visuals are updated.
        binding!!.viewPager.currentItem = i
        // Only the selected label gets the dark colour. For an index outside 0 to 3, all four
        // labels turn grey.
        for (j in 0..3) {
            listText[j].setTextColor(
                if (i == j) ContextCompat.getColor(
                    this,
                    R.color.color_333333
                ) else ContextCompat.getColor(this, R.color.color_C0C8D1)
            )
        }
        // The selected tab gets the single-digit icon and the other tabs get the doubled-digit
        // icon. For example, i = 2 gives icon_tab11, icon_tab22, icon_tab3 and icon_tab44. An
        // index outside 0 to 3 leaves the icons unchanged.
        when (i) {
            0 -> {
                listImg[0].setBackgroundResource(R.drawable.icon_tab1)
                listImg[1].setBackgroundResource(R.drawable.icon_tab22)
                listImg[2].setBackgroundResource(R.drawable.icon_tab33)
                listImg[3].setBackgroundResource(R.drawable.icon_tab44)
            }
            1 -> {
                listImg[0].setBackgroundResource(R.drawable.icon_tab11)
                listImg[1].setBackgroundResource(R.drawable.icon_tab2)
                listImg[2].setBackgroundResource(R.drawable.icon_tab33)
                listImg[3].setBackgroundResource(R.drawable.icon_tab44)
            }
            2 -> {
                listImg[0].setBackgroundResource(R.drawable.icon_tab11)
                listImg[1].setBackgroundResource(R.drawable.icon_tab22)
                listImg[2].setBackgroundResource(R.drawable.icon_tab3)
                listImg[3].setBackgroundResource(R.drawable.icon_tab44)
            }
            3 -> {
                listImg[0].setBackgroundResource(R.drawable.icon_tab11)
                listImg[1].setBackgroundResource(R.drawable.icon_tab22)
                listImg[2].setBackgroundResource(R.drawable.icon_tab33)
                listImg[3].setBackgroundResource(R.drawable.icon_tab4)
            }
        }
        // The same "home" event is logged for every tab selection.
        Analytics.onEvent(  this, "home")
    }

    override fun initData() {

        // The dialog's two link callbacks both open WebActivity, passing the page title and
        // address as the "title" and "url" extras.
        ActivityHooks.showPrivacyDialog(this, object :TabCallback{
            override fun onUserAgreementClick() {
                startActivity(Intent(this@HomeActivity, WebActivity::class.java).apply {
                    putExtra("title", "用户协议")
                    putExtra("url", "http://policy.example/xy/user_policy.html?p=YOUR_APP_ID")
                })
            }

            override fun onPrivacyPolicyClick() {
                startActivity(Intent(this@HomeActivity, WebActivity::class.java).apply {
                    putExtra("title", "隐私政策")
                    putExtra("url", "http://policy.example/xy/privacy_policy.html?p=YOUR_APP_ID")
                })
            }
        })

        // Both lists are filled before any click can call selectTab.
        listText = ArrayList()
        listImg = ArrayList()

        listText.add(binding!!.tvTab1)
        listText.add(binding!!.tvTab2)
        listText.add(binding!!.tvTab3)
        listText.add(binding!!.tvTab4)


        listImg.add(binding!!.ivTab1)
        listImg.add(binding!!.ivTab2)
        listImg.add(binding!!.ivTab3)
        listImg.add(binding!!.ivTab4)


        fragments = ArrayList()

        // The loop runs over six values, but only 0 to 3 add a fragment, so the list ends with
        // four pages: Home, Zd, Tq and My, in the same order as the tabs.
        for (i in 0..5) {
            when (i) {
                0 -> fragments.add(HomeFragment())

                1 -> fragments.add(ZdFragment())

                2 -> fragments.add(TqFragment())

                3 -> fragments.add(MyFragment())
            }
        }

        val adapter = FragAdapter(supportFragmentManager, fragments)
        binding!!.viewPager.adapter = adapter
        // The retained page limit is set to the page count (four), so switching tabs keeps every
        // page around.
        binding!!.viewPager.offscreenPageLimit = fragments.size

    }

    override fun initViews() {
        // Each tab container maps to the page index that matches its position in listText and
        // listImg.
        binding!!.linearTab1.setOnClickListener {
            selectTab(0)
        }

        binding!!.linearTab2.setOnClickListener {
            selectTab(1)
        }

        binding!!.linearTab3.setOnClickListener {
            selectTab(2)
        }

        binding!!.linearTab4.setOnClickListener {
            selectTab(3)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 300 with result code 200 and a non-null intent is handled. An extra of
        // another type under "bean" makes the cast throw.
        if (requestCode == 300 && resultCode == 200 && data != null) {
            val cityBean = data.getSerializableExtra("bean") as CityBean?
            if (cityBean != null) {
                // The picked city is pushed to each fragment type that has a refresh method;
                // MyFragment receives nothing.
                for (i in fragments.indices) {
                    val f = fragments[i]
                    if (f is ZdFragment) {
                        f.updateCity(cityBean)
                    } else if (f is HomeFragment) {
                        f.applyCity(cityBean)
                    } else if (f is TqFragment) {
                        f.refreshWeather(cityBean)
                    }
                }
            }
        }
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The superclass handles the intent first, and then the hook gets the activity.
        ActivityHooks.handleNewIntent(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first entry of grantResults is checked. An empty array, as happens when the
        // request is cancelled, falls through to the toast.
        if (requestCode == 2222) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestLocation()
            } else {
                Toast.makeText(this@HomeActivity, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        ActivityHooks.handleStop()
    }

    /**
     * Returns the locality of the first geocoder match. It returns "" when no geocoder is present,
     * when there is no match, when the locality is null, or when an IOException is thrown.
     */
    fun reverseGeocode(lat: Double, lon: Double): String {
        if (Geocoder.isPresent()) {
            val geocoder = Geocoder(this@HomeActivity, Locale.getDefault())
            try {
                // This overload of getFromLocation runs synchronously on the calling thread.
                val addresses = geocoder.getFromLocation(lat, lon, 1)
                if (!addresses.isNullOrEmpty()) {
                    val city = addresses[0].locality
                    return city ?: ""
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    fun requestLocation() {
        // Each path below calls dismissLoading: the branch where providers are off, onSuccess and
        // onFailure.
        showLoading()
        //检查是否开启定位系统开关
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        // With both the GPS and network providers off, no location request is started.
        if (!isGpsEnabled && !isNetworkEnabled) {
            dismissLoading()
            Toast.makeText(this, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
        } else {
            LocationHelper.startLocation(this@HomeActivity, object :
                LocationHelper.LocationCallback {
                override fun onSuccess(aMapLocation: AMapLocation?) {
                    dismissLoading()
                    // Only a fix with errorCode 0 counts as a success; a null fix or a nonzero
                    // code shows the toast.
                    if (aMapLocation != null && aMapLocation.errorCode == 0) {
                        // A fix is accepted when there is no previous point, or when both
                        // longitude and latitude differ from it. A fix with the same latitude and
                        // a new longitude is therefore ignored.
                        if (currentPoint == null ||
                            (currentPoint!!.longitude != aMapLocation.longitude
                                    && currentPoint!!.latitude != aMapLocation.latitude)
                        ) {
                            currentPoint =
                                LatLonPoint(aMapLocation.latitude, aMapLocation.longitude)

                            val la = aMapLocation.latitude
                            val lo = aMapLocation.longitude
                            // The geocoded name is used to find the matching entry in the city
                            // list and store the new coordinates on it.
                            val cityName = reverseGeocode(la, lo)
                            updateCityLocation(cityName, la, lo)
                            // Every fragment of a known type is told to refresh with null rather
                            // than with a city object.
                            for (i in fragments.indices) {
                                val f = fragments[i]
                                if (f is ZdFragment) {
                                    f.updateCity(null)
                                } else if (f is HomeFragment) {
                                    f.applyCity(null)
                                } else if (f is TqFragment) {
                                    f.refreshWeather(null)
                                }
                            }
                        }
                    } else {
                        Toast.makeText(this@HomeActivity, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    dismissLoading()
                    // Provider state is read again at failure time.
                    val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                    val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    val isNetworkEnabled =
                        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    // The toast appears only when both providers are off; any other failure just
                    // hides the loading view.
                    if (!isGpsEnabled && !isNetworkEnabled) {
                        Toast.makeText(this@HomeActivity, "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }


    override fun onBackPressed() {
        // The superclass is not called, so ActivityHooks alone decides what happens on a back
        // press.
        ActivityHooks.handleBackPressed(this)
    }


}
