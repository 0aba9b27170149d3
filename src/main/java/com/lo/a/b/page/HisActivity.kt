/*
 * A place-picking screen that turns a chosen place into a nearby-bus lookup and then opens
 * BusInfoActivity for the first station returned. A place can come from five sources: the search
 * box, a result of that search, the stored search history, the horizontal "addList" row, or the
 * two saved slots "addBean" and "addBean1". Typing a query runs an asynchronous AMap POI search in
 * the current city and fills the results list. Picking a result also appends it to the
 * "searchList" history in SpCache. The screen has a history panel and a results panel; onResume
 * reloads every stored list and slot title and switches back to the history panel. The adapters
 * are built in initViews and then dereferenced with !! in onResume and in the click handlers, so
 * initViews must run before either.
 */
package com.lo.a.b.page

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.lo.a.b.R
import com.lo.a.b.adapter.AddSearchAdapter
import com.lo.a.b.adapter.HisSearchAdapter
import com.lo.a.b.adapter.SearchAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.bean.BusBean
import com.lo.a.b.bean.CityBean
import com.lo.a.b.databinding.AcHisBinding
import app.data.ApiClient
import app.data.SpCache

class HisActivity : BaseActivity<AcHisBinding>() {
    private var searchAdapter: SearchAdapter? = null
    private var addSearchAdapter: AddSearchAdapter? = null
    private var hisSearchAdapter: HisSearchAdapter? = null
    /**
     * Starting list for the history adapter; onResume swaps the adapter's contents with setList,
     * so this list only holds the first, empty state.
     */
    private val poiItems: MutableList<PoiItem> = ArrayList()

    override fun initViews() {
        binding!!.tvC.setOnClickListener {
            finish()
        }
        // Only the keyboard's search action starts a POI search, using the raw box text. Any other
        // action returns false so the default editor handling still applies.
        binding!!.et.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val data: String = binding!!.et.text.toString()
                    searchPoi(data)
                    return true
                }
                return false
            }
        })
        // Slot 0 reads the saved place "addBean"; if it is empty, the add page opens with type 0.
        binding!!.llH1.setOnClickListener {
            handleAddClick(0)
        }
        binding!!.llH2.setOnClickListener {
            handleAddClick(1)
        }
        binding!!.llAll.setOnClickListener {
            val intent = Intent(this, AllActivity::class.java)
            startActivity(intent)
        }
        // Loads the stored history, empties it and saves the empty list back, so the history panel
        // always falls into its empty-state branch afterwards.
        binding!!.linearDe.setOnClickListener {
            val pois =
                SpCache.getInstance().getPoiItems("searchList").toMutableList()
            pois.clear()
            SpCache.getInstance().savePoiItems("searchList", pois)
            if (pois.isEmpty()) {
                binding!!.tvEm.visibility = View.VISIBLE
                binding!!.tvEm1.visibility = View.VISIBLE
                binding!!.linearDe.visibility = View.GONE
                binding!!.rVH.visibility = View.GONE
            } else {
                binding!!.tvEm.visibility = View.GONE
                binding!!.tvEm1.visibility = View.GONE
                binding!!.linearDe.visibility = View.VISIBLE
                binding!!.rVH.visibility = View.VISIBLE
            }
        }
        binding!!.llAdd.setOnClickListener {
           // No slot in handleAddClick matches 2, so poiItem stays null and this always opens
           // HisActivity1 with type 2.
           handleAddClick(2)
        }

        val manager: LinearLayoutManager = LinearLayoutManager(this)
        binding!!.rVH.layoutManager = manager
        hisSearchAdapter = HisSearchAdapter(R.layout.item_his, poiItems)
        binding!!.rVH.adapter = hisSearchAdapter


        // The results list starts empty and is filled only by searchPoi's callback through
        // setList.
        var data:MutableList<PoiItem> = ArrayList()
        val manager1: LinearLayoutManager = LinearLayoutManager(this)
        binding!!.rVb.layoutManager = manager1
        searchAdapter = SearchAdapter(R.layout.item_info_his, data)
        binding!!.rVb.adapter = searchAdapter

        // The row for the stored "addList" places scrolls horizontally; its items are loaded in
        // onResume.
        val horizontalLayoutManager = LinearLayoutManager(this)
        horizontalLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.rV1.layoutManager = horizontalLayoutManager

        // 初始化适配器
        addSearchAdapter = AddSearchAdapter(R.layout.item_add_s, ArrayList())
        binding!!.rV1.adapter = addSearchAdapter

        hisSearchAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The bound check skips a position that no longer exists in the adapter's data.
                // The !! on latLonPoint throws if a stored place has no coordinates.
                if (position < hisSearchAdapter!!.data.size) {
                    binding!!.et.setText("")
                    val clickedObject: PoiItem = hisSearchAdapter!!.data[position]
                    val latLonPoint: LatLonPoint = clickedObject.latLonPoint!!
                    queryNearbyBus(latLonPoint)
                }
            }
        })

        addSearchAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (position < addSearchAdapter!!.data.size) {
                    binding!!.et.setText("")

                    val clickedObject: PoiItem = addSearchAdapter!!.data[position]
                    val latLonPoint: LatLonPoint = clickedObject.latLonPoint!!
                    queryNearbyBus(latLonPoint)
                }
            }
        })

        // A tapped result joins the history only when contains finds no equal item already there;
        // new entries go to the end of the stored list before the bus lookup starts.
        searchAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (position < searchAdapter!!.data.size) {
                    binding!!.et.setText("")
                    val pois = SpCache.getInstance().getPoiItems("searchList").toMutableList()

                    val clickedObject: PoiItem = searchAdapter!!.data[position]
                    if(!pois.contains(clickedObject)){
                        pois.add(clickedObject)
                        SpCache.getInstance().savePoiItems("searchList", pois)
                    }
                    val latLonPoint: LatLonPoint = clickedObject.latLonPoint!!
                    queryNearbyBus(latLonPoint)
                }
            }
        })

    }


    /**
     * 处理添加点击的逻辑。
     *
     * @param num 0 和 1 对应已保存的两个地址，其他值直接进入添加页面。
     */
    private fun handleAddClick(num: Int) {
        // 初始化一个可为空的 PoiItem 对象
        var poiItem: PoiItem? = null
        // Any num other than 0 or 1 leaves poiItem null.
        when (num) {
            0 -> poiItem = SpCache.getInstance().getObject("addBean", PoiItem::class.java)
            1 -> poiItem = SpCache.getInstance().getObject("addBean1", PoiItem::class.java)
        }

        // 如果获取到了地址，执行周围查询
        if (poiItem != null) {
            // Example: with "addBean" stored, num 0 sends that place's coordinates straight to
            // queryNearbyBus and opens no add page.
            val latLonPoint: LatLonPoint = poiItem.latLonPoint
            queryNearbyBus(latLonPoint)
        } else {
            // 地址为空时，启动 HisActivity1
            Intent(this, HisActivity1::class.java).apply {
                // HisActivity1 receives the same num, so it knows which slot or list the new place
                // belongs to.
                putExtra("type", num)
                startActivity(this)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // History is reread from SpCache on each resume, so changes made on other screens or by
        // the clear button show up here.
        var pois = SpCache.getInstance().getPoiItems("searchList").toMutableList()
        hisSearchAdapter!!.setList(pois)

        // Each resume hides the search results and shows the history panel again, even if a search
        // was on screen before leaving.
        binding!!.llb.visibility = View.GONE;
        binding!!.llx1.visibility = View.VISIBLE;
        binding!!.linear1.visibility = View.VISIBLE;
        if (pois.isEmpty()) {
            binding!!.tvEm.visibility = View.VISIBLE
            binding!!.tvEm1.visibility = View.VISIBLE
            binding!!.linearDe.visibility = View.GONE
            binding!!.rVH.visibility = View.GONE
        } else {
            binding!!.tvEm.visibility = View.GONE
            binding!!.tvEm1.visibility = View.GONE
            binding!!.linearDe.visibility = View.VISIBLE
            binding!!.rVH.visibility = View.VISIBLE
        }
        // The horizontal row is reloaded from "addList" on every resume.
        var pois1 = SpCache.getInstance().getPoiItems("addList").toMutableList()
        addSearchAdapter!!.setList(pois1)
        val poiItem = SpCache.getInstance().getObject("addBean", PoiItem::class.java)
        // A slot shows "添加" when it has no stored place or the stored place has an empty title.
        if (poiItem != null && !TextUtils.isEmpty(poiItem.title)) {
            binding!!.tvA1.text = poiItem.title
        }else {
            binding!!.tvA1.text = "添加"
        }
        val poiItem1 = SpCache.getInstance().getObject("addBean1", PoiItem::class.java)
        if (poiItem1 != null && !TextUtils.isEmpty(poiItem1.title)) {
            binding!!.tvA2.text = poiItem1.title
        }else {
            binding!!.tvA2.text = "添加"
        }

    }
    private fun searchPoi(search: String) {
        val bean = SpCache.getInstance().getObject("selectCityBean", CityBean::class.java)
        val cityBean = SpCache.getInstance().getObject("cityBean", CityBean::class.java)
        // The city id comes first from "selectCityBean", then from "cityBean", and only when both
        // are missing from the fixed "1185". Example: with no selected city and a stored cityBean,
        // that bean's gaodeCityId is used.
        val cityId = if (bean == null) {
            if (cityBean != null) cityBean.gaodeCityId else "1185"
        } else {
            bean.gaodeCityId
        }
        // The type filter is the empty string, and only the first page of at most 10 results is
        // requested.
        val query = PoiSearch.Query(search, "", cityId).apply {
            // 设置每页的结果数和页码
            pageSize = 10
            pageNum = 1
        }
        try {
            val poiSearch = PoiSearch(this, query).apply {
                // 设置查询监听器
                setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                    override fun onPoiSearched(poiItems: PoiResult, rcode: Int) {
                        // Any code other than AMap's success code only shows a toast and leaves
                        // the views as they are.
                        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                            val poiItemList = poiItems.pois
                            // A successful search replaces the results list. A non-empty result
                            // shows the results panel and hides the history; an empty one restores
                            // the history panel.
                            searchAdapter!!.setList(poiItemList.toMutableList())
                            if (poiItemList.isNotEmpty()) {
                                binding!!.llb.visibility = View.VISIBLE;
                                binding!!.linear1.visibility = View.GONE;
                                binding!!.rVH.visibility = View.GONE;
                                binding!!.llx1.visibility = View.GONE;
                            } else {
                                binding!!.llb.visibility = View.GONE;
                                binding!!.linear1.visibility = View.VISIBLE;
                                binding!!.rVH.visibility = View.VISIBLE;
                                binding!!.llx1.visibility = View.VISIBLE;
                            }
                        } else {
                            Toast.makeText(this@HisActivity, "没有搜索到数据", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {

                    }

                })
            }
            // The search runs asynchronously, so the listener fires later on its own call, not
            // inside this method.
            poiSearch.searchPOIAsyn()
        } catch (e: AMapException) {
            // An AMapException raised while building the search is rethrown unchecked instead of
            // being shown to the user.
            throw RuntimeException(e)
        }
    }

    override fun initData() {

    }

    private fun queryNearbyBus(latLonPoint: LatLonPoint) {
        // Loading is shown before the request and dismissed when the request answers or fails.
        showLoading()
        val jsonObject = JSONObject()
        // The location is sent as one string: longitude and latitude of the point joined by a comma, in that
        // order.
        jsonObject["location"] =
            latLonPoint.longitude.toString() + "," + latLonPoint.latitude
        ApiClient.getInstance().postJsonObject(
            "api/bus/nearBus",
            jsonObject,
            object : ApiClient.ResultCallback {
                override fun onSuccess(result: String?) {
                    // The loading indicator is dismissed before parsing, so it closes even if the
                    // response has no stations.
                    dismissLoading()
                    val busBean = Gson().fromJson(
                        result,
                        BusBean::class.java
                    )
                    // Only a 200 code is handled. Of several stations, only the first is passed
                    // on, with index 0 sent alongside it.
                    if (busBean.code == 200) {
                        val data: List<BusBean.DataBean>? = busBean.data
                        if (data != null && !data.isEmpty()) {
                            val bean: BusBean.DataBean = data[0]
                            Intent(this@HisActivity, BusInfoActivity::class.java).apply {
                                putExtra("bean", bean)
                                putExtra("index", 0)
                                startActivity(this)
                            }
                        } else {
                            Toast.makeText(
                                this@HisActivity,
                                "搜索地点附近没有公交站点",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                override fun onError(error: String?) {
                    // The loading indicator is also dismissed on failure, so it does not stay on
                    // screen when the request fails.
                    dismissLoading()
                    Toast.makeText(this@HisActivity, "查询失败，请检查网络", Toast.LENGTH_SHORT).show()
                }
            })
    }

}
