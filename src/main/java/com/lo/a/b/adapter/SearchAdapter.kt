package com.lo.a.b.adapter

import android.text.TextUtils
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R

class SearchAdapter(layoutResId: Int, data: List<PoiItem>?) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutResId, data as MutableList<PoiItem>?) {
    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val tvSubTitle = helper.getView<TextView>(R.id.tvSubTitle)
        // The title is set only when it is non-empty and its view exists in the layout; the subtitle
        // whenever its view exists, so a recycled row drops the previous result's address.
        if (!TextUtils.isEmpty(item.title) && tvTitle != null) {
            tvTitle.text = item.title
        }
        if (tvSubTitle != null) {
            tvSubTitle.text = item.snippet
        }
    }
}
