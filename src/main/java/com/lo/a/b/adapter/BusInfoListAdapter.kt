/*
 * Draws the stops of a bus line as a vertical strip. Each row prints the stop's sequence number
 * and name one character per line and picks a start, end or middle marker icon from its position.
 * The connecting line is hidden after the last stop of busLines.
 */
package com.lo.a.b.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R
import com.lo.a.b.bean.BusListDeatilBean.DataBean.BusLineDetailBean

class BusInfoListAdapter(
    layoutResId: Int,
    val busLines: List<BusLineDetailBean>?
) : BaseQuickAdapter<BusLineDetailBean, BaseViewHolder>(
    layoutResId, busLines as MutableList<BusLineDetailBean>?
) {

    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: BusLineDetailBean) {
        val mViewLine = helper.getView<View>(R.id.viewLine)
        val mIvS1 = helper.getView<ImageView>(R.id.ivS1)
        val mIvS2 = helper.getView<ImageView>(R.id.ivS2)
        val mTvName = helper.getView<TextView>(R.id.tvName)
        val name = item.sequence.toString() + item.name
        val buffer = StringBuffer()
        // 竖排显示：除最后一个字符外，每个字符后换行
        for ((index, c) in name.withIndex()) {
            // No newline follows the last character, so sequence 3 with name "AB" becomes
            // "3\nA\nB" with no empty line at the bottom.
            if (index != name.length - 1) {
                buffer.append("$c\n")
            } else {
                buffer.append(c)
            }
        }
        // Position 0 is tested first, so in a one-stop list the only row gets the start icon
        // ic_i2, not ic_i5.
        if (helper.adapterPosition == 0) {
            mIvS1.setBackgroundResource(R.mipmap.ic_i2)
            mIvS1.visibility = View.VISIBLE
            mIvS2.visibility = View.GONE
        } else if (helper.adapterPosition == itemCount - 1) {
            mIvS1.setBackgroundResource(R.mipmap.ic_i5)
            mIvS1.visibility = View.VISIBLE
            mIvS2.visibility = View.GONE
        } else {
            mIvS1.visibility = View.GONE
            mIvS2.visibility = View.VISIBLE
        }
        mViewLine.visibility = if (helper.adapterPosition == busLines!!.size - 1) View.GONE else View.VISIBLE
        mTvName.text = buffer.toString()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
