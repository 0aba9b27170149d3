package com.lo.a.b.adapter

import android.text.TextUtils
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R

class HisSearchAdapter(layoutResId: Int, data: List<PoiItem>?) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutResId, data as MutableList<PoiItem>?) {
    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        // Writes the title only when the title is non-empty and the layout has tvTitle; otherwise the
        // view is left as it was.
        if (!TextUtils.isEmpty(item.title) && tvTitle != null) {
            tvTitle.text = item.title
        }
    }
}
