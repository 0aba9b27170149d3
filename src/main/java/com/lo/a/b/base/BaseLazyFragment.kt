/*
 * Inflates a subclass's view binding by reflection, loads data once, optionally shows a banner,
 * and resolves the user's city from the device location. The lifecycle runs onCreateView to build
 * the binding, then onViewCreated for initView and the banner, then onActivityCreated to call
 * loadData unless isLoaded is true. checkLocationPermission either shows a permission dialog or,
 * when permission is already granted, dispatches by request code to the city picker or to
 * requestLocation. A successful fix goes through handleLocation. It geocodes the fix to a city
 * name, puts the matching city from BaseApplication.cityList at the front of the cached list, and
 * then calls onCityResolved.
 */
package com.lo.a.b.base

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ads.BannerAd
import com.amap.api.location.AMapLocation
import com.lo.a.b.bean.CityBean
import com.lo.a.b.page.CityActivity
import dialog.LoadingDialog
import dialog.PermissionDialog
import app.data.LocationHelper
import app.data.SpCache
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.util.Locale

abstract class BaseLazyFragment<T : ViewBinding> : Fragment() {
    /**
     * Set to the host activity in onCreateView.
     */
    var mContext: Context? = null
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    var userVisible = false
    /**
     * When true, onActivityCreated skips loadData.
     */
    protected var isLoaded = false

    @JvmField
    var binding: T? = null

    /**
     * 权限弹窗
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * Stays 0 until checkLocationPermission first runs.
     */
    private var permissionRequestCode = 0

    /**
     * 加载弹窗
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 横幅容器，默认没有
     */
    open val bannerContainer: FrameLayout?
        get() = null

    /**
     * Runs after onViewCreated, so initView has already set up the views when loadData starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //避免重复 loadData
        if (!isLoaded) loadData()
    }

    /**
     * 子类初始化
     */
    abstract fun initView(view: View?)

    /**
     * 子类实现数据加载
     */
    abstract fun loadData()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mContext = activity

        try {
            // The direct superclass must be BaseLazyFragment with a concrete binding type. Index 0
            // of its type arguments is that binding class.
            val superClass = this.javaClass.genericSuperclass
            val type = (superClass as ParameterizedType).getActualTypeArguments()[0]
            val clazz = type as Class<T>
            // Generated view binding classes have a static inflate(LayoutInflater, ViewGroup,
            // boolean). That is why null is passed as the receiver below.
            val method = clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            binding = method.invoke(null, getLayoutInflater(), container, false) as T
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }

        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        showBanner()
    }

    /**
     * Does nothing unless a subclass overrides bannerContainer to return a layout. That layout is
     * passed to BannerAd together with the "fragment" tag.
     */
    fun showBanner() {
        if (bannerContainer == null) return
        BannerAd.show(getActivity(), this.bannerContainer, "fragment")
    }

    /**
     * 定位得到城市后回调
     */
    abstract fun onCityResolved()

    /**
     * 开启城市选择
     */
    fun openCityPicker() {
        // A plain start, so no result comes back to this fragment.
        startActivity(Intent(getActivity(), CityActivity::class.java))
    }

    /**
     * 跳转到城市选择页面
     */
    fun startCityActivityForResult() {
        val intent = Intent(getActivity(), CityActivity::class.java)
        // Started from the host activity, so result code 300 is delivered to the activity's
        // onActivityResult, not to this fragment's.
        activity?.startActivityForResult(intent, 300)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
    }

    fun showLoading() {
        if (loadingDialog == null) {
            // Created once with the host activity and reused by later calls.
            loadingDialog = activity?.let { LoadingDialog(it) }
        }
        loadingDialog!!.show()
    }

    fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Example: with the permission held, code 1111 opens the city picker, code 2222 starts a
     * location request, and any other code does nothing. Without the permission, or with no host
     * activity, the explanation dialog is shown instead.
     */
    fun checkLocationPermission(requestCode: Int) {
        permissionRequestCode = requestCode
        val currentActivity = activity
        if (!(currentActivity != null && ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            // 没有权限，弹窗提示
            if (permissionDialog == null) {
                // Built once and reused. Its callback requests with the code of the latest call.
                permissionDialog = activity?.let { owner ->
                    PermissionDialog(
                        owner,
                        "位置权限说明",
                        "将获取您的定位权限以便使用获取当前城市的天气功能",
                        object : PermissionDialog.Callback {
                            // The request is made from the host activity, so the grant result
                            // arrives in the activity's onRequestPermissionsResult. Confirming
                            // does not dismiss the dialog.
                            override fun onConfirm() {
                                activity?.let { host ->
                                    ActivityCompat.requestPermissions(
                                        host,
                                        arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                                        permissionRequestCode
                                    )
                                }
                            }

                            override fun onCancel() {
                                // Cancelling only dismisses the dialog; no request is made.
                                if (permissionDialog != null) permissionDialog!!.dismiss()
                            }
                        })
                }
            }
            permissionDialog!!.show()
        } else {
            when (requestCode) {
                1111 -> {
                    //打开城市选择器
                    openCityPicker()
                }

                2222 -> {
                    //获取当前位置
                    requestLocation()
                }
            }
        }
    }

    fun requestLocation() {
        // Every exit path below dismisses this loading dialog: the early return when no provider
        // is on, onSuccess and onFailure.
        showLoading()
        val lm = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the provider switches are checked here. The permission itself is checked in
        // checkLocationPermission.
        val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!gps && !network) {
            dismissLoading()
            Toast.makeText(getActivity(), "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
            return
        }

        LocationHelper.startLocation(activity!!, object : LocationHelper.LocationCallback {
            override fun onSuccess(location: AMapLocation?) {
                dismissLoading()
                // Error code 0 marks a valid fix. A null location or a non-zero code is ignored
                // without a message.
                if (location != null && location.errorCode == 0) {
                    try {
                        // AMapLocation extends android.location.Location, so it can be passed
                        // straight to handleLocation.
                        handleLocation(location)
                    } catch (e: Exception) {
                        // The dialog is already dismissed above; a failed lookup leaves the tabs as they are.
                    }
                }
            }

            override fun onFailure(error: String?) {
                dismissLoading()
                val lm =
                    activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                val network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // The toast appears only when both providers are off at the time of failure. Any
                // other failure just closes the dialog.
                if (!gps && !network) {
                    Toast.makeText(getActivity(), "请开启定位服务或者检查权限", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    fun handleLocation(location: Location) {
        // An unresolved city comes back as an empty string. Because loadCityList drops blank
        // names, that string matches nothing and the cached list stays as it is, but
        // onCityResolved still runs.
        val city: String = getCityFromLocation(location.latitude, location.longitude)
        updateCityList(city)
        onCityResolved()
    }

    /**
     * The Geocoder lookup blocks the thread it is called on.
     */
    fun getCityFromLocation(lat: Double, lng: Double): String {
        if (Geocoder.isPresent()) {
            val geocoder: Geocoder? =
                activity?.let { Geocoder(it, Locale.getDefault()) }
            try {
                // Asks for at most one address. A null locality makes city!! throw, and the catch
                // in requestLocation absorbs that.
                val addressList = geocoder?.getFromLocation(lat, lng, 1)
                if (!addressList!!.isEmpty()) {
                    val city = addressList[0].locality
                    return city!!
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Returned when no geocoder is present, when the address list is empty, or when the lookup
        // throws IOException.
        return ""
    }

    fun updateCityList(cityName: String?): List<CityBean> {
        // Reads the saved list under the key "list". The updated list is written back under the
        // same key.
        val cityBeans = SpCache.getInstance()
            .getCityBeans("list")
            .toMutableList()

        var location: CityBean? = null
        // Requires the city list loaded at startup to be non-null.
        val cityList = BaseApplication.cityList!!

        // Names are unique after distinctByKey, so at most one bean matches exactly.
        for (bean in cityList) {
            if (bean.cityName == cityName) {
                location = bean
            }
        }

        if (location != null) {
            var exists = false
            for (bean in cityBeans) {
                if (bean.cityName == location.cityName) {
                    exists = true
                    break
                }
            }

            if (!exists) {
                // Example: with [B, C] saved and A resolved, the list becomes [A, B, C] and is
                // saved. Resolving B leaves [B, C] as it is and saves nothing.
                cityBeans.add(0, location)
                SpCache.getInstance().saveCityBeans("list", cityBeans)
            }
        }
        // handleLocation does not use this returned list.
        return cityBeans
    }
}
