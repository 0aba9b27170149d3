/*
 * Shows one bus line's stops in a horizontal list, together with its end stops, first and last
 * times and fare. initData reads "busId" and "busName" from the intent and calls loadBusLine,
 * which posts the id to the bus-line API and fills the adapter and labels from a code-200 reply.
 * Each reply also stores its "direc" value in direction. The img button toggles between loading
 * that id and the original busId, so the reverse view depends on a reply having arrived first.
 */
package com.lo.a.b.page

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.adapter.BusInfoListAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.bean.BusListDeatilBean
import com.lo.a.b.databinding.AcBusDeatilBinding
import app.data.ApiClient

class BusDeatilInfoActivity : BaseActivity<AcBusDeatilBinding>(){
    private var adapter: BusInfoListAdapter? = null
    private var busId: String? = null
    private var busName: String? = null
    private var direction: String? = null
    /**
     * True while the reverse direction is requested; it flips on every tap whether or not the
     * following request succeeds.
     */
    private var reversed = false
    override fun initViews() {
        
    }
    
    
    override fun initData() {
        
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rV.layoutManager = linearLayoutManager
        val list = mutableListOf<BusListDeatilBean.DataBean.BusLineDetailBean>()
        adapter = BusInfoListAdapter(R.layout.item_info_bus_list, list)
        binding!!.rV.adapter = adapter
        busId = intent.getStringExtra("busId")
        busName = intent.getStringExtra("busName")
        binding!!.tvName.text = busName
        
        binding!!.img.setOnClickListener {
            if (!reversed) {
                //显示逆向
                reversed = true
                // direction comes from the most recent reply, so before any reply this sends a
                // null id, and after a reverse load it holds the reverse reply's direc.
                loadBusLine(direction)
            } else {
                reversed = false
                
                loadBusLine(busId)
            }
        }
        binding!!.ivL.setOnClickListener {
            finish()
        }
        loadBusLine(busId)
        
    }
    
    private fun loadBusLine(id: String?) {
        val jsonBody = JSONObject().apply {
            put("id", id)
        }
        ApiClient.getInstance().postJsonObject(
            "api/bus/busLine",
            jsonBody,
            object : ApiClient.ResultCallback {
                override fun onSuccess(response: String?) {
                    val busLineListBean =
                        Gson().fromJson(response, BusListDeatilBean::class.java)
                    if (busLineListBean.code == 200) {
                        val dataBean = busLineListBean.data!!
                        val busLineDetailBeans = dataBean.busLineDetail
                        if (null != busLineDetailBeans) {
                            adapter?.setList(busLineDetailBeans.toMutableList())
                        }
                        binding!!.tvStart.text = dataBean.start_stop
                        binding!!.tvEnd.text = dataBean.end_stop
                        // The server's current sequence is passed to the adapter as its selected
                        // position.
                        val currentSequence = dataBean.currentSequence
                        adapter?.setSelectedPosition(currentSequence)
                        val startTime = dataBean.start_time
                        val endTime = dataBean.end_time
                        direction = dataBean.direc
                        // Times arrive as digits with the hour in the first two characters, so
                        // "0530" becomes "首05:30". A value of two characters or fewer leaves the
                        // label unchanged.
                        if (startTime!!.length > 2) {
                            val hour = startTime.substring(0, 2)
                            val minute = startTime.substring(2, startTime.length)
                            binding!!.tvStartTime.text = "首$hour:$minute"
                        }
                        if (endTime!!.length > 2) {
                            val hour = endTime.substring(0, 2)
                            val minute = endTime.substring(2, endTime.length)
                            binding!!.tvEndTime.text = "末$hour:$minute"
                        }
                        binding!!.tvMo.text = "票价" + dataBean.total_price+"元"
                    }
                }
                
                // Failures are ignored, so the list and labels keep whatever the last successful
                // reply set.
                override fun onError(errorMsg: String?) {
                    
                }
            }
        )
    }
}
