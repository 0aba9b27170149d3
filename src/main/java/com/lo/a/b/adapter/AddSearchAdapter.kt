package com.lo.a.b.adapter

import android.text.TextUtils
import android.widget.TextView

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R

/**
 * Rows show a PoiItem's title as title and snippet as subtitle. The cast does not copy the list, and a
 * null list passes through.
 */
class AddSearchAdapter(layoutResId: Int, data: List<PoiItem>?) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutResId, data as MutableList<PoiItem>?) {

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        val mTitle = helper.getView<TextView>(R.id.tvTitle)
        val mSubTitle = helper.getView<TextView>(R.id.tvSubTitle)
        // An empty value leaves the title as it was; the subtitle always shows this item's snippet,
        // so a recycled row drops the previous result's address.
        if (!TextUtils.isEmpty(item.title)) {
            mTitle.text = item.title
        }
        mSubTitle.text = item.snippet
    }


}
