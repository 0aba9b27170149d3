/*
 * Lets the user pick a place from a saved history list or from a keyword POI search, stores the
 * chosen PoiItem in SpCache and closes the screen. The launching intent supplies searchType and
 * selectIndex. These decide where the pick is saved. searchPois fills the result list
 * asynchronously and switches which section is visible. Taps on either list go to
 * saveSelectedItem.
 */
package com.lo.a.b.page

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.SpCache
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lo.a.b.R
import com.lo.a.b.adapter.HisSearchAdapter
import com.lo.a.b.adapter.SearchAdapter
import com.lo.a.b.base.BaseActivity
import com.lo.a.b.databinding.AcHis1Binding
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch

class HisActivity1 : BaseActivity<AcHis1Binding>() {
    private var searchAdapter: SearchAdapter? = null
    /**
     * Chooses where saveSelectedItem writes: 0 goes to "addBean", 1 to "addBean1", 2 prepends to
     * "addList", and any other value replaces the "addList" entry at selectIndex.
     */
    private var searchType: Int = 0
    /**
     * Used only by the replace branch; -1 or an index at or past the list size leaves "addList"
     * unchanged.
     */
    private var selectIndex: Int = 0

    override fun initData() {
        searchType = intent.getIntExtra("type", 0)
        selectIndex = intent.getIntExtra("select", 0)
    }

    override fun initViews() {
        val data = SpCache.getInstance().getPoiItems("searchList")
        // With an empty history, both the history list and linear1 are hidden.
        if (data.isEmpty()) {
            binding!!.rVH.visibility = View.GONE
            binding!!.linear1.visibility = View.GONE
        } else {
            binding!!.rVH.visibility = View.VISIBLE
            binding!!.linear1.visibility = View.VISIBLE
        }

        binding!!.tvC.setOnClickListener {
            finish()
        }
        binding!!.et.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                // Only the keyboard search action starts a query; returning true consumes it,
                // while false leaves other actions to default handling.
                EditorInfo.IME_ACTION_SEARCH -> {
                    val searchText = binding!!.et.text.toString()
                    searchPois(searchText)
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        val layoutManager = LinearLayoutManager(this)
        binding!!.rVH.layoutManager = layoutManager
        val hisSearchAdapter = HisSearchAdapter(R.layout.item_his, data)
        binding!!.rVH.adapter = hisSearchAdapter

        val data2 = mutableListOf<PoiItem>()
        val layoutManager2 = LinearLayoutManager(this)
        binding!!.recy1.layoutManager = layoutManager2
        // Starts empty and is filled by searchPois; it is kept as a field so the search callback
        // can reach it later.
        searchAdapter = SearchAdapter(R.layout.item_info_his, data2)
        binding!!.recy1.adapter = searchAdapter
        hisSearchAdapter.setOnItemClickListener { _, _, position ->
            if (position < hisSearchAdapter.data.size) {
                saveSelectedItem(hisSearchAdapter.data[position])
            }
        }
        searchAdapter!!.setOnItemClickListener { _, _, position ->
            if (position < searchAdapter!!.data.size) {
                saveSelectedItem(searchAdapter!!.data[position])
            }
        }
    }

    fun searchPois(keyword: String) {
        val query = PoiSearch.Query(keyword, "", null)
        // 设置分页参数
        query.setPageSize(10) // 每页显示的数量
        // Only the first page of up to 10 results is requested; no further pages are loaded.
        query.setPageNum(1) // 第一页
        try {
            val poiSearch = PoiSearch(this, query) // 创建 PoiSearch 实例
            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(poiItem: PoiItem, code: Int) {

                }

                override fun onPoiSearched(result: PoiResult, rcode: Int) {
                    // A non-success code leaves the previous results and visibility as they were.
                    if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                        val poiList = result.pois
                        searchAdapter!!.setList(poiList.toMutableList())
                        // Results replace the history view, and an empty result brings the history
                        // sections back.
                        if (poiList.isNotEmpty()) {
                            binding!!.llS.visibility = View.VISIBLE
                            binding!!.linear1.visibility = View.GONE
                            binding!!.rVH.visibility = View.GONE
                        } else {
                            binding!!.llS.visibility = View.GONE
                            binding!!.linear1.visibility = View.VISIBLE
                            binding!!.rVH.visibility = View.VISIBLE
                        }
                    }
                }
            })
            poiSearch.searchPOIAsyn() // 开始搜索
        } catch (e: AMapException) {
            // An AMapException from creating or configuring the search is wrapped and rethrown
            // unchecked.
            throw RuntimeException(e)
        }
    }

    fun saveSelectedItem(selectedItem: PoiItem) {
        if (searchType == 0) {
            SpCache.getInstance().putObject("addBean", selectedItem)
        } else if (searchType == 1) {
            SpCache.getInstance().putObject("addBean1", selectedItem)
        } else if (searchType == 2) {
            // Example: with "addList" [A, B], picking C stores [C, A, B].
            val data = SpCache.getInstance().getPoiItems("addList").toMutableList()
            data.add(0, selectedItem)
            SpCache.getInstance().savePoiItems("addList", data)
        } else {
            val data = SpCache.getInstance().getPoiItems("addList").toMutableList()
            // Example: selectIndex 1 on [A, B] stores [A, C]; selectIndex 2 writes nothing.
            if (selectIndex < data.size) {
                if (selectIndex != -1) {
                    data[selectIndex] = selectedItem
                    SpCache.getInstance().savePoiItems("addList", data)
                }
            }
        }
        // Runs after every branch, even when nothing was saved.
        finish()
    }
}
