/*
 * Binds one row of the home list from a BusBean.DataBean, filling the name and distance texts,
 * showing the ivM marker only on the first row, and adding one FlowLayout label per busstops
 * entry. Rows are reused, so each bound view is either reset or keeps the text of the previous
 * item.
 */
package com.lo.a.b.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R
import com.lo.a.b.bean.BusBean
import com.lo.a.b.view.FlowLayout

class HomeAdapter(layoutResId: Int, data: List<BusBean.DataBean>?) :
    BaseQuickAdapter<BusBean.DataBean, BaseViewHolder>(layoutResId, data as MutableList<BusBean.DataBean>?) {
    override fun convert(helper: BaseViewHolder, item: BusBean.DataBean) {
        val fl = helper.getView<FlowLayout>(R.id.fl)
        val tvName = helper.getView<TextView>(R.id.tvName)
        val tviD = helper.getView<TextView>(R.id.tviD)
        val ivM = helper.getView<ImageView>(R.id.ivM)

        val distance = item.distance
        // The marker is shown only at adapter position 0 and is hidden on every other position, so
        // a recycled first row doesn't leave it visible elsewhere.
        if (helper.adapterPosition == 0) {
            ivM.visibility = View.VISIBLE
        } else {
            ivM.visibility = View.GONE
        }

        // The name and distance are written only when non-empty; an empty value leaves the text
        // from the row's previous item.
        if (!TextUtils.isEmpty(item.name)) {
            tvName.text = item.name
        }
        if (!TextUtils.isEmpty(distance)) {
            tviD.text = distance
        }

        // Adds one label per bus stop; nothing is added when busstops is null. A recycled row
        // drops the labels of the stop it showed before.
        fl.removeAllViews()
        item.busstops?.forEach {
            fl.addLabel(it)
        }
    }
}
