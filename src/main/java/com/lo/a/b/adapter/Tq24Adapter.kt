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

        // Hour and temperature are shown as given, e.g. hour "14" becomes "14:00" and temp "25"
        // becomes "25℃".
        tvT.text = item.hour + ":00"


        tvD.text = item.temp + "℃"
        if (!TextUtils.isEmpty(item.condition)) {
            tvD1.text = item.condition
        }


        // 根据天气状况ID选择背景图
        if (item.getConditionId() > 1 && item.getConditionId() < 7) {
            // Only ids 2 to 6 land here. Both bounds are exclusive, so 1 and 7 fall through to the
            // default image.
            ivBg.setBackgroundResource(R.mipmap.ic_tq1)
        } else if (item.getConditionId() >= 8 && item.getConditionId() <= 14
            || item.getConditionId() >= 80 && item.getConditionId() <= 85
            || item.getConditionId() == 36
            || item.getConditionId() == 80
            || item.getConditionId() == 81
            || item.getConditionId() == 82
            || item.getConditionId() == 85
        ) {
            ivBg.setBackgroundResource(R.mipmap.ic_tq2)
        } else if (item.getConditionId() >= 15 && item.getConditionId() <= 23
            || item.getConditionId() >= 37 && item.getConditionId() <= 57
            || item.getConditionId() >= 67 && item.getConditionId() <= 70
            || item.getConditionId() >= 78 && item.getConditionId() <= 79
            || item.getConditionId() >= 86 && item.getConditionId() <= 93
        ) {
            // None of these ranges overlap another branch, so the order of the branches does not
            // change the result.
            ivBg.setBackgroundResource(R.mipmap.ic_tq3)
        } else if (item.getConditionId() >= 24 && item.getConditionId() <= 25
            || item.getConditionId() >= 58 && item.getConditionId() <= 65
            || item.getConditionId() >= 71 && item.getConditionId() <= 77
            || item.getConditionId() == 94
        ) {
            ivBg.setBackgroundResource(R.mipmap.ic_tq4)
        } else {
            // Any id not listed above, such as 1, 7, 26 or 66, gets the same image as the second
            // group.
            ivBg.setBackgroundResource(R.mipmap.ic_tq2)
        }


    }
}
