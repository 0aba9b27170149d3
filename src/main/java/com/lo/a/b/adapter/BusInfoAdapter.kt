/*
 * Lists bus lines as rows of name, destination and time text, and reports taps on each row's ivRe
 * icon to an optional OnItemViewClickListener. Only the adapter position is passed, read when the
 * icon is tapped, so the receiver looks up the line in its own copy of the data; with no listener,
 * taps are ignored.
 */
package com.lo.a.b.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R
import com.lo.a.b.bean.BusDetailBean.DataBean.BuslinesBean

class BusInfoAdapter(
    layoutResId: Int,
    data: List<BuslinesBean>?
) : BaseQuickAdapter<BuslinesBean, BaseViewHolder>(
    layoutResId, data as MutableList<BuslinesBean>?
) {
    private var onItemViewClickListener: OnItemViewClickListener? = null

    interface OnItemViewClickListener {
        fun onItemViewClick(position: Int)
    }

    fun setOnItemViewClickListener(onItemViewClickListener: OnItemViewClickListener?) {
        this.onItemViewClickListener = onItemViewClickListener
    }

    private fun onItemViewClick(helper: BaseViewHolder, view: View) {
        onItemViewClickListener?.onItemViewClick(helper.adapterPosition)
    }

    override fun convert(helper: BaseViewHolder, item: BuslinesBean) {
        val mTvTitle = helper.getView<TextView>(R.id.tvTitle)
        val mIvRe = helper.getView<ImageView>(R.id.ivRe)
        val mTvSubTitle = helper.getView<TextView>(R.id.tvSubTitle)
        val mTvType = helper.getView<TextView>(R.id.tvType)

        if (!TextUtils.isEmpty(item.name)) {
            mTvTitle.text = item.name
        }

        if (!TextUtils.isEmpty(item.end_stop)) {
            // 开往 reads "bound for", so an end_stop of "X" shows "开往 X"; an empty end_stop leaves
            // the subtitle as it was.
            mTvSubTitle.text = "开往 ${item.end_stop}"
        }

        mTvType.text = item.time

        mIvRe.setOnClickListener { view -> onItemViewClick(helper, view) }
    }
}
