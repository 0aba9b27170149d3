/*
 * Builds a sectioned city picker from one flat items list of String headers and CityBean rows;
 * getItemViewType separates them only by runtime type. setData fills it in order: the located city
 * (the SpCache "cityBean" or a placeholder), the hot cities, then groups by pinyin initial whose
 * header indexes feed getPositionForLetter. setData must run before any bind, because
 * onBindViewHolder reads colours through the Activity it stores. Taps on city rows go to an
 * optional OnItemClickListener.
 */
package com.lo.a.b.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lo.a.b.R
import com.lo.a.b.bean.CityBean

import app.data.SpCache

import pinyin.PinyinUtil

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class CityAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_CITY = 1
    }

    interface OnItemClickListener {
        fun onItemClick(city: CityBean?)
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var activity: Activity? = null
    /**
     * Every element must be a String or a CityBean; anything else fails the CityBean cast in
     * onBindViewHolder.
     */
    var items: MutableList<Any> = ArrayList()
    /**
     * Only the letter groups are recorded here, not the location or hot-city headers.
     */
    private val letterPositions: MutableMap<String, Int> = HashMap()

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    private fun onCityClick(city: CityBean, view: View) {
        onItemClickListener?.onItemClick(city)
    }

    /**
     * Returns -1 when no city has that initial, so a caller must treat -1 as no section.
     */
    fun getPositionForLetter(letter: String): Int {
        return letterPositions[letter] ?: -1
    }

    /**
     * Both collections are cleared first, so repeated calls don't stack sections. validCities is
     * sorted and reordered in place, which changes the caller's list, and hot cities still appear
     * again in their letter group.
     */
    fun setData(activity: Activity?, validCities: MutableList<CityBean>) {
        this.activity = activity
        items.clear()
        letterPositions.clear()
        val topCities: MutableList<CityBean> = ArrayList()
        val regularCities: MutableList<CityBean> = ArrayList()
        for (city in validCities) {
            // Matching is by substring, so a name such as "北京市" counts as hot.
            if ((!city.cityName.contains("北京")
                        && !city.cityName.contains("上海")
                        && !city.cityName.contains("深圳")
                        && !city.cityName.contains("广州")
                        && !city.cityName.contains("杭州")
                        && !city.cityName.contains("南京"))
            ) {
                regularCities.add(city)
            } else {
                topCities.add(city)
            }
        }
        // Both the saved city and the placeholder are flagged isLocation, so they get the
        // highlighted style.
        val bean: CityBean? = SpCache.getInstance().getObject("cityBean", CityBean::class.java)
        // 定位城市 ("location city") is always the first header, so the location row always sits at
        // index 1.
        items.add("定位城市")
        val topData: MutableList<CityBean> = ArrayList()
        if (bean != null) {
            bean.isLocation = true
            topData.add(bean)
            items.addAll(topData)
        } else {
            // 点击定位 means "tap to locate"; the placeholder is an ordinary CityBean, so tapping it
            // reaches onItemClick like any city.
            val bean1 = CityBean()
            bean1.cityName = "点击定位"
            bean1.isLocation = true
            topData.add(bean1)
            items.addAll(topData)
        }

        if (topCities.isNotEmpty()) {
            items.add("热门城市")
            items.addAll(topCities)
        }
        // Compares only the first pinyin letter of the first character, and Collections.sort is
        // stable, so cities sharing an initial keep their input order.
        Collections.sort(validCities) { city1: CityBean, city2: CityBean ->
            val letter1 = PinyinUtil.toPinyin(city1.cityName[0]).substring(0, 1)
            val letter2 = PinyinUtil.toPinyin(city2.cityName[0]).substring(0, 1)
            letter1.compareTo(letter2)
        }

        // 重庆移动到C
        var city: CityBean? = null
        for (i in validCities.indices) {
            if (validCities[i].cityName.contains("重庆")) {
                city = validCities.removeAt(i)
                break
            }
        }
        // The header loop below forces initial "C" for 重庆, 长春 and 长沙. Each one is therefore
        // reinserted directly after whatever city is then first with a C initial, which keeps it
        // inside the C run so that only one C header is made.
        if (city != null) {
            for (i in validCities.indices) {
                if (PinyinUtil.toPinyin(validCities[i].cityName[0]).substring(0, 1)
                        .startsWith("C", true)
                ) {
                    validCities.add(i + 1, city)
                    break
                }
            }
        }
        var changeCity: CityBean? = null
        for (i in validCities.indices) {
            if (validCities[i].cityName.contains("长春")) {
                changeCity = validCities.removeAt(i)
                break
            }
        }
        if (changeCity != null) {
            for (i in validCities.indices) {
                if (PinyinUtil.toPinyin(validCities[i].cityName[0]).substring(0, 1)
                        .startsWith("C", true)
                ) {
                    validCities.add(i + 1, changeCity)
                    break
                }
            }
        }
        var changeCity2: CityBean? = null
        for (i in validCities.indices) {
            if (validCities[i].cityName.contains("长沙")) {
                changeCity2 = validCities.removeAt(i)
                break
            }
        }
        if (changeCity2 != null) {
            for (i in validCities.indices) {
                if (PinyinUtil.toPinyin(validCities[i].cityName[0]).substring(0, 1)
                        .startsWith("C", true)
                ) {
                    validCities.add(i + 1, changeCity2)
                    break
                }
            }
        }

        // A header is added each time the initial changes. For example, initials A, A, B give "A",
        // a1, a2, "B", b1.
        var currentLetter = ""
        for (citiesItem in validCities) {
            val firstLetter = PinyinUtil.toPinyin(citiesItem.cityName[0]).substring(0, 1)
            val initialLetter =
                if (citiesItem.cityName.contains("重庆") || citiesItem.cityName.contains("长春") || citiesItem.cityName.contains(
                        "长沙"
                    )
                ) "C" else firstLetter
            if (initialLetter != currentLetter) {
                items.add(initialLetter)
                // items.size - 1 is the header just appended. With 5 entries already present
                // (location header and row, hot header, two hot cities), "A" maps to 5.
                letterPositions[initialLetter] = items.size - 1
                currentLetter = initialLetter
            }

            items.add(citiesItem)
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_city, parent, false)
            CityViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches set the size and colour, so a recycled header never keeps the other
        // section's style. The two top headers use 12sp and the letter headers 16sp.
        if (holder is HeaderViewHolder) {
            if (items[position] == "定位城市" || items[position] == "热门城市") {
                holder.headerView.textSize = 12f
                holder.headerView.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.color_999999
                    )
                )
            } else {
                holder.headerView.textSize = 16f
                holder.headerView.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.color_333333
                    )
                )
            }
            holder.headerView.text = items[position] as String
        } else {
            val city = items[position] as CityBean
            val cityHolder = holder as CityViewHolder
            // Both branches reset the background and text colour, so a recycled row drops the
            // highlight of a previous location row.
            if (city.isLocation) {
                cityHolder.cityView.setBackgroundResource(R.drawable.bg_67dceb_7ed2ff)
                cityHolder.cityView.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.color_ffffff
                    )
                )
            } else {
                cityHolder.cityView.setBackgroundResource(R.drawable.bg_f4f4f4_6)
                cityHolder.cityView.setTextColor(
                    ContextCompat.getColor(
                        activity!!,
                        R.color.color_1a1a1a
                    )
                )
            }
            cityHolder.cityView.text = city.cityName
            // The lambda captures this bind's city, so a recycled row reports the city it
            // currently shows.
            cityHolder.cityView.setOnClickListener { view -> onCityClick(city, view) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (items[position] is String) {
            return TYPE_HEADER
        }
        return TYPE_CITY
    }

    class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cityView: TextView = itemView.findViewById(R.id.tvCity)

    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var headerView: TextView = itemView.findViewById(R.id.tvHeader)

    }

}
