/*
 * Manages the user's saved places: a home slot stored under "addBean", a company slot under
 * "addBean1" and a list under "addList", all kept in SpCache. initViews inflates two item_all rows
 * for home and company into llC and binds the list to the RecyclerView. onResume and every clear
 * call refreshLocations, which rereads all three keys, so edits made in HisActivity1 appear when
 * the user returns. Tapping a "more" icon opens a shared PickerDialog whose edit and clear
 * callbacks receive back the type and position it was shown with: 0 for home, 1 for company, 3 for
 * a list entry. Tapping a list entry posts its coordinates to the nearby-bus API and opens
 * BusInfoActivity for the first stop returned.
 */
package com.lo.a.b.page

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.adapter.AllAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.bean.BusBean
import com.lo.a.b.databinding.AcAllBinding
import app.data.ApiClient
import app.data.SpCache
import dialog.PickerDialog

class AllActivity : BaseActivity<AcAllBinding>() {

    private var adapter: AllAdapter? = null
    private var pickerDialog: PickerDialog? = null
    /**
     * These are kept as fields because refreshLocations rewrites the home and company subtitles
     * after each resume or clear.
     */
    private var homeSubtitle: TextView? = null
    private var companySubtitle: TextView? = null
    private var selectedPoi: PoiItem? = null
    /**
     * Set only in the picker's edit callback and never reset, so every later openHistory call
     * sends the last edited position as "select", including a call from an empty home or company
     * slot.
     */
    private var selectIndex = 0



    override fun initViews() {
        binding!!.ivL.setOnClickListener {
            finish()
        }
        val homeRow = LayoutInflater.from(this)
            .inflate(R.layout.item_all, null, false)

        val companyRow = LayoutInflater.from(this)
            .inflate(R.layout.item_all, null, false)

        homeSubtitle = homeRow.findViewById(R.id.tvSubTitle)
        val homeMore = homeRow.findViewById<ImageView>(R.id.ivMore)

        val companyMore = companyRow.findViewById<ImageView>(R.id.ivMore)

        val homeIcon = homeRow.findViewById<ImageView>(R.id.img)
        val companyIcon = companyRow.findViewById<ImageView>(R.id.img)

        companySubtitle = companyRow.findViewById(R.id.tvSubTitle)
        val homeTitle = homeRow.findViewById<TextView>(R.id.tvTitle)

        val companyTitle = companyRow.findViewById<TextView>(R.id.tvTitle)

        homeTitle.text="家"
        companyTitle.text="公司"
        homeIcon.setBackgroundResource(R.mipmap.ic_s1)
        companyIcon.setBackgroundResource(R.mipmap.ic_s2)
        binding!!.llC.addView(homeRow)
        binding!!.llC.addView(companyRow)


        val list = mutableListOf<PoiItem>()
        binding!!.rV.layoutManager = LinearLayoutManager(this@AllActivity)
        adapter=AllAdapter(R.layout.item_all, list)
        binding!!.rV.adapter = adapter
        adapter?.setOnItemMoreClickListener(object : AllAdapter.OnItemMoreClickListener {
            override fun onItemMoreClick(item: PoiItem?, position: Int) {
                showPicker(3, position)
            }
        })
        // An empty home slot goes straight to HisActivity1 with type 0; a filled one opens the
        // picker so the user can edit or clear it.
        homeMore.setOnClickListener {
            val addBean = SpCache.getInstance().getObject("addBean", PoiItem::class.java)
            if (addBean == null) {
                openHistory(0)
            } else {
                showPicker(0, 0)
            }
        }

        companyMore.setOnClickListener {
            val addBean = SpCache.getInstance().getObject("addBean1", PoiItem::class.java)
            if (addBean == null) {
                openHistory(1)
            } else {
                showPicker(1, 0)
            }
        }

        // The lambda's adapter parameter shadows the field, and the bounds check skips taps at
        // positions past the last item.
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (position<adapter.itemCount){
                //点击点位
                val bean = adapter.data.get(position) as PoiItem
                val point = bean.latLonPoint
                searchNearbyBus(point)
            }
        }


        binding!!.consA.setOnClickListener {
            //点击固定点
            val page= Intent(this@AllActivity, HisActivity1::class.java)
            page.putExtra("type",2)
            startActivity(page)
        }


    }


    override fun onResume() {
        super.onResume()
        refreshLocations()

    }

    private fun showPicker(type: Int, position: Int) {
        // The dialog and its listener are built once and reused. The type and position of each
        // call travel through showAt and come back as the callback arguments, not from this call's
        // parameters.
        if (pickerDialog == null) {
            pickerDialog = PickerDialog(this, object : PickerDialog.OnPickListener {
                override fun onEdit(type: Int, position: Int) {
                    selectIndex=position
                    openHistory(type)
                }

                override fun onClear(type: Int, position: Int) {
                    when (type) {
                        0 -> {
                            SpCache.getInstance().putObject("addBean", null)
                        }
                        1 -> {
                            SpCache.getInstance().putObject("addBean1", null)
                        }
                        else -> {
                            val poiList = SpCache.getInstance().getPoiItems("addList")
                            val mutable = poiList.toMutableList()
                            if (position < mutable.size) {
                                mutable.removeAt(position)
                            }
                            SpCache.getInstance().savePoiItems("addList", mutable)
                        }
                    }
                    // Rereading SpCache redraws the subtitles and the list, so the cleared entry
                    // disappears at once.
                    refreshLocations()
                }

            })
        }
        // The same dialog instance is shown again on each tap and then given the new type and
        // position.
        pickerDialog?.show()
        pickerDialog?.showAt(type, position)
    }

    private fun openHistory(type: Int) {
        val page= Intent(this,HisActivity1::class.java)
        page.putExtra("type", type)
        page.putExtra("select", selectIndex)
        startActivity(page)
    }

    private fun refreshLocations() {
        val poiList = SpCache.getInstance().getPoiItems("addList")
        val mutable = poiList.toMutableList()
        adapter?.setList(mutable)

        val addBean = SpCache.getInstance().getObject("addBean", PoiItem::class.java)
        // A stored item with an empty title counts as unset and shows the prompt to set the home
        // location instead.
        if (addBean != null && !TextUtils.isEmpty(addBean.title)) {
            homeSubtitle?.setText(addBean.title)
        } else {
            homeSubtitle?.setText("点击设置家的位置")
        }

        val company =
            SpCache.getInstance().getObject("addBean1", PoiItem::class.java)
        if (company != null && !TextUtils.isEmpty(company.title)) {
            companySubtitle?.setText(company.title)
        } else {
            companySubtitle?.setText("点击设置公司的位置")
        }
    }
    private fun searchNearbyBus(point:LatLonPoint){
        // 开始检查附近公交站点
        showLoading()
        val jsonBody = JSONObject().apply {
            // The body sends longitude first, so latitude 30.28 and longitude 120.15 become
            // "120.15,30.28".
            put("location", "${point.longitude},${point.latitude}")
        }
        ApiClient.getInstance().postJsonObject(
            "api/bus/nearBus",
            jsonBody,
            object : ApiClient.ResultCallback {
                override fun onSuccess(response: String?) {
                    // 处理成功响应
                    dismissLoading()
                    val parse = Gson().fromJson(response, BusBean::class.java)
                    // Only code 200 is acted on; any other code just dismisses loading without a
                    // message.
                    if (parse.code == 200) {
                        val data = parse.data
                        if (data != null && data.isNotEmpty()) {
                            //有数据
                            
                            val busSpec = data[0]
                            val intent = Intent(this@AllActivity, BusInfoActivity::class.java)
                            intent.putExtra("bean", busSpec)
                            intent.putExtra("index",0)
                            startActivity(intent)
                        } else {
                            Toast.makeText(this@AllActivity, "搜索地点附近没有公交站点", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                
                override fun onError(errorMsg: String?) {
                    dismissLoading()
                    Toast.makeText(this@AllActivity, "查询失败，请检查网络", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    override fun initData() {

    }
}
