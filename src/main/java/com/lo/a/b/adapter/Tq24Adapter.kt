/*
 * Renders one hourly forecast row, showing the hour as "H:00", the temperature with ℃ and the
 * condition text, and choosing a background image from ranges of conditionId.
 */
package com.lo.a.b.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R
import com.lo.a.b.bean.Hours24Bean

class Tq24Adapter(layoutResId: Int, data: List<Hours24Bean.DataBean.HourlyBean>?) :
    BaseQuickAdapter<Hours24Bean.DataBean.HourlyBean, BaseViewHolder>(
        layoutResId,
        data as MutableList<Hours24Bean.DataBean.HourlyBean>?
    ) {

    override fun convert(helper: BaseViewHolder, item: Hours24Bean.DataBean.HourlyBean) {
        val tvT = helper.getView<TextView>(R.id.tvT)
        val tvD = helper.getView<TextView>(R.id.tvD)
        val ivBg = helper.getView<ImageView>(R.id.ivBg)
        val tvD1 = helper.getView<TextView>(R.id.tvD1)

        // There is no zero padding: an hour of 9 shows as "9:00".
        tvT.text = "${item.hour}:00"


        // A temp of 23 shows as "23℃".
        tvD.text = "${item.temp}℃"
        // An empty condition leaves whatever text the recycled row already had.
        if (!TextUtils.isEmpty(item.condition)) {
            tvD1.text = item.condition
        }


        // 根据天气状况ID选择背景图
        if (item.conditionId > 1 && item.conditionId < 7) {
            // The branches are tested in order and the first match wins; only IDs 2 to 6 reach
            // ic_tq1, so 1 and 7 fall through to the final else.
            ivBg.setBackgroundResource(R.mipmap.ic_tq1)
        } else if (item.conditionId >= 8 && item.conditionId <= 14
            || item.conditionId >= 80 && item.conditionId <= 85
            || item.conditionId == 36
            || item.conditionId == 80
            || item.conditionId == 81
            || item.conditionId == 82
            || item.conditionId == 85
        ) {
            // This branch covers IDs 8 to 14, 80 to 85 and 36.
            ivBg.setBackgroundResource(R.mipmap.ic_tq2)
        } else if (item.conditionId >= 15 && item.conditionId <= 23
            || item.conditionId >= 37 && item.conditionId <= 57
            || item.conditionId >= 67 && item.conditionId <= 70
            || item.conditionId >= 78 && item.conditionId <= 79
            || item.conditionId >= 86 && item.conditionId <= 93
        ) {
            // This branch covers 15 to 23, 37 to 57, 67 to 70, 78 to 79 and 86 to 93; for example,
            // 40 gets ic_tq3.
            ivBg.setBackgroundResource(R.mipmap.ic_tq3)
        } else if (item.conditionId >= 24 && item.conditionId <= 25
            || item.conditionId >= 58 && item.conditionId <= 65
            || item.conditionId >= 71 && item.conditionId <= 77
            || item.conditionId == 94
        ) {
            // This branch covers 24 to 25, 58 to 65, 71 to 77 and 94.
            ivBg.setBackgroundResource(R.mipmap.ic_tq4)
        } else {
            // Any other ID, such as 0, 1, 7, 26 to 35, 66 or anything above 94, gets the same
            // image as the second branch.
            ivBg.setBackgroundResource(R.mipmap.ic_tq2)
        }


    }
}
