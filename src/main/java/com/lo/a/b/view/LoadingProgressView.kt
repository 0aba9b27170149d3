/*
 * Draws a horizontal bar with rounded corners that fills from left to right as progress goes from
 * 0 to 1. init reads the track colour, an optional fill drawable or fill colour, and a corner
 * radius from XML; when a drawable is given it paints the fill instead of progressPaint. Attaching
 * to a window starts a two-second linear ValueAnimator whose updates call setProgress, and
 * detaching cancels it. setAnimatorListener hands the animator's lifecycle callbacks on to one
 * outside listener.
 */
package com.lo.a.b.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.lo.a.b.R
import kotlin.math.max
import kotlin.math.min

class LoadingProgressView : View {

    private var trackPaint: Paint? = null
    private var progressPaint: Paint? = null

    /**
     * Corner radius in pixels: 4 dp scaled by density unless loadingCornerRadius is set.
     */
    private var cornerRadius = 0f

    /**
     * onDraw reuses the path and rect for both the track and the fill, so drawing a frame creates
     * no new objects.
     */
    private val clipPath = Path()
    private val rect = RectF()

    private var progressDrawable: Drawable? = null

    private var animator: ValueAnimator? = null
    private var animatorListener: Animator.AnimatorListener? = null

    /**
     * The fill fraction, which setProgress keeps within 0 to 1.
     */
    private var progress: Float = 0f

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        var trackColor = DEFAULT_TRACK_COLOR
        var progressColor = DEFAULT_PROGRESS_COLOR

        cornerRadius = context.resources.displayMetrics.density * DEFAULT_CORNER_DP

        // Only the two-argument constructor passes attrs, so views built in code keep the
        // defaults.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.LoadingProgressView)
            trackColor = a.getColor(R.styleable.LoadingProgressView_loadingBackgroundColor, DEFAULT_TRACK_COLOR)
            val drawable =
                a.getDrawable(R.styleable.LoadingProgressView_loadingProgressDrawable)
            // A drawable takes precedence, and the progress colour is read only when no drawable
            // is set.
            if (drawable != null) {
                progressDrawable = drawable
            } else if (a.hasValue(R.styleable.LoadingProgressView_loadingProgressColor)) {
                progressColor =
                    a.getColor(R.styleable.LoadingProgressView_loadingProgressColor, DEFAULT_PROGRESS_COLOR)
            }
            cornerRadius =
                a.getDimension(R.styleable.LoadingProgressView_loadingCornerRadius, cornerRadius)
            a.recycle()
        }
        trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        trackPaint!!.color = trackColor
        trackPaint!!.style = Paint.Style.FILL
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (progressDrawable == null) {
            progressPaint!!.color = progressColor
        }
        progressPaint!!.style = Paint.Style.FILL
    }

    fun startAnimation() {
        // The method returns while a run is going; otherwise a new animator replaces the old one
        // and starts again from 0.
        val animator = this.animator
        if (animator != null) {
            if (animator.isRunning) {
                return
            }
        }
        this.animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000L
            interpolator = LinearInterpolator()
            // Each callback reads animatorListener when it fires, so a listener set after start
            // still gets later events.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animatorListener?.onAnimationStart(animation)
                }

                override fun onAnimationEnd(animation: Animator) {
                    animatorListener?.onAnimationEnd(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    animatorListener?.onAnimationCancel(animation)
                }

                override fun onAnimationRepeat(animation: Animator) {
                    animatorListener?.onAnimationRepeat(animation)
                }
            })
            // animatedValue is a Float because the animator was built with ofFloat.
            addUpdateListener { animation ->
                setProgress(animation.animatedValue as Float)
            }
            start()
        }
    }

    private fun stopAnimation() {
        if (animator != null) {
            animator!!.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops further setProgress calls while the view is off screen.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // This first clip also limits the later fill to the rounded track.
        canvas.clipPath(clipPath)
        canvas.drawRect(rect, trackPaint!!)
        val progressWidth = width * progress
        // Zero progress draws only the track. The fill gets its own rounded rect, so its right end
        // is rounded too; for example, width 200 at progress 0.25 fills 50 px.
        if (progressWidth > 0) {
            rect.set(0f, 0f, progressWidth, height.toFloat())
            clipPath.reset()
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
            canvas.clipPath(clipPath)
            if (progressDrawable != null) {
                // The drawable is stretched to the filled width, so it grows with progress rather
                // than being uncovered.
                progressDrawable!!.setBounds(0, 0, progressWidth.toInt(), height)
                progressDrawable!!.draw(canvas)
            } else {
                canvas.drawRect(rect, progressPaint!!)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is 40 dp scaled by density where the spec allows it, and getDefaultSize gives the
        // spec width under AT_MOST and EXACTLY.
        val defaultHeight = (DEFAULT_HEIGHT_DP * resources.displayMetrics.density).toInt()
        val height = resolveSize(defaultHeight, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    fun setProgress(value: Float) {
        // Out-of-range values are clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        progress = max(0f, min(1f, value))
        invalidate()
    }

    fun setAnimatorListener(listener: Animator.AnimatorListener?) {
        animatorListener = listener
    }

    companion object {
        private const val DEFAULT_TRACK_COLOR = -0x2f2f30 // #D0D0D0
        private const val DEFAULT_PROGRESS_COLOR = -0xea408d // #15BF73
        private const val DEFAULT_CORNER_DP = 4f
        private const val DEFAULT_HEIGHT_DP = 40
    }
}
