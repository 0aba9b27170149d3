/*
 * A ViewGroup that places its visible children left to right and wraps to a new row when the next
 * child would not fit in the width left after padding. onMeasure measures every child with its
 * margins, groups the children into rows and records each row's tallest height in rows and
 * rowHeights. onLayout then reads those two lists to position the children, so it relies on a
 * measure pass having run first. Width always takes the full spec size, and height is the sum of
 * row heights, vertical gaps and vertical padding. addLabel appends a padded TextView as a child.
 */
package com.lo.a.b.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lo.a.b.R
import me.jessyan.autosize.utils.AutoSizeUtils

class FlowLayout : ViewGroup {

    /**
     * Gap in pixels between neighbours in a row; the itemSpacing attribute replaces the default of
     * 16, but only through the two-argument constructor.
     */
    private var horizontalSpacing = 16
    /**
     * Gap in pixels between rows, read from flowVerticalSpacing in the same way.
     */
    private var verticalSpacing = 16

    // 存储每行的子视图
    private val rows = mutableListOf<MutableList<View>>()
    /**
     * Height of each row, including child margins, matched by index to rows; both lists are
     * cleared and rebuilt on every measure.
     */
    private val rowHeights = mutableListOf<Int>()

    /**
     * The label may be null, and addView without params gets WRAP_CONTENT margin params from
     * generateDefaultLayoutParams.
     */
    fun addLabel(label: String?) {
        val textView = TextView(context)
        textView.text = label
        textView.setBackgroundResource(R.drawable.bg_ffffff_e5e5e5_4_1)
        textView.setPadding(
            AutoSizeUtils.dp2px(context, 8F), AutoSizeUtils.dp2px(context, 4F),
            AutoSizeUtils.dp2px(context, 8F), AutoSizeUtils.dp2px(context, 4F)
        )
        addView(textView)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FlowLayout
        )
        horizontalSpacing = typedArray.getDimensionPixelSize(
            R.styleable.FlowLayout_itemSpacing,
            horizontalSpacing
        )
        verticalSpacing = typedArray.getDimensionPixelSize(
            R.styleable.FlowLayout_flowVerticalSpacing,
            verticalSpacing
        )
        typedArray.recycle()
    }

    /**
     * Margin params are needed because onMeasure and onLayout cast every child's layoutParams to
     * MarginLayoutParams.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        rows.clear()
        rowHeights.clear()

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // 可用于摆放子视图的宽度
        val availableWidth = widthSize - paddingLeft - paddingRight
        // 总宽高
        var totalWidth = 0
        var totalHeight = 0

        var rowWidth = 0
        var rowHeight = 0
        var currentRow = mutableListOf<View>()

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // The parent's own specs are passed with no used space, so a single child may be
            // measured as wide as the whole layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val params = child.layoutParams as MarginLayoutParams
            val childWidth =
                child.measuredWidth + params.leftMargin + params.rightMargin
            val childHeight =
                child.measuredHeight + params.topMargin + params.bottomMargin

            // A new row starts only when the current one already holds a child and this child plus
            // one spacing would pass availableWidth. Example: availableWidth 300 and spacing 16;
            // after two 100-px children rowWidth is 232, so a 60-px child needs 232+60+16=308 >
            // 300 and wraps. The isNotEmpty check keeps an over-wide child alone in a row instead
            // of leaving an empty row.
            if (currentRow.isNotEmpty() && rowWidth + childWidth + horizontalSpacing > availableWidth) {
                rows.add(currentRow)
                rowHeights.add(rowHeight)
                // Each closed row adds its height plus one vertical gap, while the last row below
                // is added with no gap after it.
                totalHeight += rowHeight + verticalSpacing
                currentRow = mutableListOf()
                rowHeight = 0
                rowWidth = 0
            }

            currentRow.add(child)
            rowWidth += childWidth + horizontalSpacing
            rowHeight = maxOf(rowHeight, childHeight)
        }

        // 添加最后一行
        if (currentRow.isNotEmpty()) {
            rows.add(currentRow)
            rowHeights.add(rowHeight)
            totalHeight += rowHeight
        }

        // 加上padding
        totalHeight += paddingTop + paddingBottom

        // 设置宽度
        totalWidth = widthSize

        // 处理高度
        val height = when (heightMode) {
            // Under AT_MOST the content height is capped at the spec size, and resolveSize then
            // applies the mode again, so EXACTLY gives the spec size and UNSPECIFIED gives the
            // content height.
            MeasureSpec.AT_MOST -> {
                // 不超过指定的最大高度
                minOf(totalHeight, MeasureSpec.getSize(heightMeasureSpec))
            }

            else -> {
                totalHeight
            }
        }

        setMeasuredDimension(
            totalWidth,
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var currentLeft = paddingLeft
        var currentTop = paddingTop

        rows.forEachIndexed { rowIndex, row ->
            val rowHeight = rowHeights[rowIndex]

            row.forEach { child ->
                val params = child.layoutParams as MarginLayoutParams
                val childLeft = currentLeft + params.leftMargin
                val childTop = currentTop + params.topMargin

                child.layout(
                    childLeft,
                    childTop,
                    childLeft + child.measuredWidth,
                    childTop + child.measuredHeight
                )

                // The step matches the width plus spacing added in onMeasure, so children land in
                // the rows chosen there.
                currentLeft += child.measuredWidth + params.leftMargin + params.rightMargin + horizontalSpacing
            }

            // 换行处理
            currentLeft = paddingLeft
            // The next row starts below this row's recorded height plus the vertical gap.
            currentTop += rowHeight + verticalSpacing
        }
    }
}
