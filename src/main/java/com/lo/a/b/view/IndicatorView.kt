/*
 * Draws a row of dotCount filled circles centred in the view, with the circle at selectedPosition
 * in the selected colour and the others in the unselected colour. Dot size and gap are set in init
 * to 6 dp and 10 dp. onMeasure asks for just the width and height the dots take. setDotCount and
 * setSelectedPosition check their input, keep the selection in range and trigger a redraw.
 */
package com.lo.a.b.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.min

class IndicatorView : View {
    private var dotCount = 3
    private var selectedPosition = 0

    private var dotSize = 0F
    private var dotSpacing = 0F

    private val selectedColor = Color.parseColor("#4271ff")
    private val unselectedColor = Color.parseColor("#e9f2eb")

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        dotSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6F, context.resources.displayMetrics
        )
        dotSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10F, context.resources.displayMetrics
        )

        dotPaint.style = Paint.Style.FILL
        dotPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (dotCount <= 0) return

        val centreY = height / 2F
        val radius = dotSize / 2F
        // The left edge of the centred block plus one radius gives the first centre. Example:
        // width 100 with three 6-px dots and 10-px gaps takes 38 px, so the block starts at 31 and
        // the first centre is at 34.
        val startX = (width - (dotCount * dotSize + (dotCount - 1) * dotSpacing)) / 2F + radius

        for (i in 0 until dotCount) {
            val centreX = startX + i * (dotSize + dotSpacing)

            dotPaint.color = if (i == selectedPosition) selectedColor else unselectedColor
            canvas.drawCircle(centreX, centreY, radius, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // maxOf keeps zero dots at zero width instead of a negative gap.
        val desiredWidth = (dotCount * dotSize + maxOf(dotCount - 1, 0) * dotSpacing).toInt()
        val desiredHeight = dotSize.toInt()

        setMeasuredDimension(
            Companion.resolveSize(desiredWidth, widthMeasureSpec),
            Companion.resolveSize(desiredHeight, heightMeasureSpec),
        )
    }

    fun setDotCount(count: Int) {
        require(count >= 0) { "Dot count cannot be negative" }
        dotCount = count
        // Shrinking the count moves an out-of-range selection to the last remaining dot, or to 0
        // when the count becomes 0.
        if (selectedPosition >= dotCount) {
            selectedPosition = 0.coerceAtLeast(dotCount - 1)
        }
        // requestLayout is needed because the desired width depends on the count; invalidate
        // redraws the dots.
        requestLayout()
        invalidate()
    }

    /**
     * 设置当前选中的指示器位置
     *
     * @param position 要选中的位置，从0开始
     * @throws IndexOutOfBoundsException 如果位置无效
     */
    fun setSelectedPosition(position: Int) {
        if (position < 0 || position >= dotCount) {
            throw IndexOutOfBoundsException("Invalid position: $position")
        }
        selectedPosition = position
        invalidate()
    }

    companion object {
        /**
         * Gives the spec size under EXACTLY, the smaller of the wanted size and the spec size
         * under AT_MOST, and otherwise the wanted size.
         */
        fun resolveSize(specSize: Int, measureSpec: Int): Int {
            val mode = MeasureSpec.getMode(measureSpec)
            val specContentSize = MeasureSpec.getSize(measureSpec)
            return when (mode) {
                MeasureSpec.EXACTLY -> specContentSize
                MeasureSpec.AT_MOST -> min(specSize, specContentSize)
                else -> specSize
            }
        }
    }
}
