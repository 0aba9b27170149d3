/*
 * Binds PoiItem search results to rows that show a title, a snippet and a more icon. Taps on that
 * icon go to an optional OnItemMoreClickListener, together with the tapped item and its position.
 */
package com.lo.a.b.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R

class AllAdapter(layoutResId: Int, data: List<PoiItem>?) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutResId, data as MutableList<PoiItem>?) {

    private var onItemMoreClickListener: OnItemMoreClickListener? = null

    interface OnItemMoreClickListener {
        fun onItemMoreClick(item: PoiItem?, position: Int)
    }

    fun setOnItemMoreClickListener(onItemMoreClickListener: OnItemMoreClickListener?) {
        this.onItemMoreClickListener = onItemMoreClickListener
    }

    private fun onMoreClick(item: PoiItem, helper: BaseViewHolder, view: View) {
        onItemMoreClickListener?.onItemMoreClick(item, helper.adapterPosition)
    }

    override fun convert(helper: BaseViewHolder, item: PoiItem) {
        val mTitle = helper.getView<TextView>(R.id.tvTitle)
        val mSubTitle = helper.getView<TextView>(R.id.tvSubTitle)
        val mIvMore = helper.getView<ImageView>(R.id.ivMore)
        if (!TextUtils.isEmpty(item.title)) {
            mTitle.text = item.title
        }
        mSubTitle.text = item.snippet
        // The click lambda is set again on every bind, so a recycled row reports the item it now
        // shows. The position comes from adapterPosition at tap time, and with no listener set a
        // tap does nothing.
        mIvMore.setOnClickListener { view -> onMoreClick(item, helper, view) }
    }


}
