/*
 * Shows a city search result as province, city and district in three text views. Each field is
 * written only when non-empty, so an empty field leaves whatever text the view already had, which
 * on a recycled row is the previous result's.
 */
package com.lo.a.b.adapter

import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lo.a.b.R
import com.lo.a.b.bean.CityBean

class CitySearchAdapter(layoutResId: Int, data: List<CityBean>?) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(layoutResId, data as MutableList<CityBean>?) {

    override fun convert(helper: BaseViewHolder, item: CityBean) {
        val mTvOne = helper.getView<TextView>(R.id.tv1)
        val mTvTwo = helper.getView<TextView>(R.id.tv2)
        val mTvThree = helper.getView<TextView>(R.id.tv3)

        if (!TextUtils.isEmpty(item.provincialName)) {
            mTvOne.text = item.provincialName
        }
        if (!TextUtils.isEmpty(item.cityName)) {
            mTvTwo.text = item.cityName
        }
        if (!TextUtils.isEmpty(item.districtName)) {
            mTvThree.text = item.districtName
        }
    }

}
