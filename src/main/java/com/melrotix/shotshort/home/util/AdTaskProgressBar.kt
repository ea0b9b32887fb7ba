/*
 * Custom view that draws a segmented horizontal progress bar: a background track split into
 * progressCount segments separated by gaps, numeric labels under the segment boundaries, and a
 * gradient fill over the segments that progressNum covers. initAttributes sets sizes and colors
 * from dp/sp defaults, and the TaskProgressBar styled attributes override them. onMeasure then
 * calls applyMeasuredSize, which derives the segment width and end-cap radius from the final
 * width, and both draw passes rely on those values. setProgressCount therefore goes through
 * measure again, while setProgressNum and setAdTask only redraw.
 */
package com.melrotix.shotshort.home.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import kotlin.math.ceil

class AdTaskProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Starts as 295dp, used for WRAP_CONTENT width and the gradient span, then is replaced by each
     * measured width in applyMeasuredSize.
     */
    private var totalWidth = 0f
    private var textSize = 0f
    private var textMargin = 0f
    private var radius = 0f
    /**
     * Set only in applyMeasuredSize, together with radius.
     */
    private var stepWidth = 0f
    private var dividerWidth = 0f

    private var adTask: TaskRewardBean? = null

    private var backgroundColor = context.getColor(R.color.white_alpha_20)
    private var textColor = context.getColor(R.color.white_alpha_40)
    private var startColor = context.getColor(R.color.common_text_color_ec008c)
    private var endColor = context.getColor(R.color.common_text_color_fc6767)
    private var dividerColor = 0x80FFFFFF.toInt()
    private var barHeight = AppContextHolder.appContext.dpToPx(4).toFloat()

    private var fillPaint: Paint?= null
    private var gradientPaint: Paint?= null
    private var textPaint: Paint?= null

    //步数
    private var progressCount = 6
    //当前步数
    private var curStep = 6

    /**
     * Progress in the same units as the labels; it is divided by stepSize to get the number of
     * filled segments.
     */
    private var progressNum = 6f
    /**
     * Value each segment represents; the label under boundary i reads stepSize * i.
     */
    private var stepSize = 1

    init {
        initAttributes(context, attrs)
    }

    private fun drawSteps(canvas: Canvas) {
        for (i in 0 until progressCount) {
            var x = i * stepWidth + i * dividerWidth
            var y: Float
            var xx = x + stepWidth

            val text = (stepSize * i).toString()
            val textWidth = measureTextWidth(textPaint, text)
            // Centres the label on the gap before segment i. Segment 0 would go negative, so it is
            // clamped to 0 below.
            var xText = x - textWidth / 2 - dividerWidth / 2
            val textHeight = getTextHeight(textPaint)
            val yText = barHeight + textMargin + textHeight

            // A left half-disk caps the track. The rectangle then starts at the disk's centre, so
            // the two shapes join without a step.
            if (i == 0) {
                drawRoundStart(canvas, fillPaint)
                x += radius
            }

            // The last segment also gets the closing label, right-aligned to the bar end. With 6
            // steps and stepSize 1, labels 0 to 5 sit at the boundaries and 6 sits at the end.
            if (i == progressCount - 1) {
                drawRoundEnd(canvas, fillPaint, xx)

                val text = (progressCount * stepSize).toString()
                val textWidth = measureTextWidth(textPaint, text)
                // the last label is right-aligned to the end of the bar
                val xEndText = xx - textWidth
                textPaint?.also {
                    canvas.drawText(text, xEndText , yText, it)
                }
                xx -= radius
            }
            textPaint?.also {
                if (xText < 0) {
                    xText = 0f
                }
                canvas.drawText(text, xText , yText, it)
            }
            y = 0f

            val rectF = RectF(x, y, xx, barHeight)

            fillPaint?.also {
                canvas.drawRect(rectF, it)
            }
        }
    }

    private fun drawProgress(canvas: Canvas) {
        // Nothing is filled when progress is zero or there are no segments.
        if (progressNum != 0f && progressCount != 0) {
            // Example: progressNum 5 and stepSize 2 give num 2.5 and numCount 3, so segments 0 and
            // 1 are full and segment 2 is drawn at half width. Values past the last segment are
            // capped at progressCount.
            var num = progressNum.toDouble() / stepSize
            if (num > progressCount) {
                num = progressCount.toDouble()
            }
            val numCount = ceil(num).toInt()

            for (i in 0 until numCount) {
                var x = i * stepWidth + i * dividerWidth
                var xx = x + stepWidth

                if (i == 0) {
                    drawRoundStart(canvas, gradientPaint)
                    x += radius
                }

                // The round end cap is drawn only when the fill covers the last segment exactly
                // and completely.
                if (i == progressCount - 1 && numCount.toDouble() == num) {
                    drawRoundEnd(canvas, gradientPaint, xx)
                    xx -= radius
                }

                // A partly covered segment is always drawn at half its width, whatever the
                // fraction is.
                if (num > i && num < (i + 1)) {
                    xx -= stepWidth / 2
                }

                val rectF = RectF(x, 0f, xx, barHeight)

                gradientPaint?.also {
                    canvas.drawRect(rectF, it)
                }
            }
        }
    }

    /**
     * Draws the left half of a circle with radius barHeight / 2 at x = 0, sweeping from 90 to 270
     * degrees.
     */
    private fun drawRoundStart(canvas: Canvas, paint: Paint?) {
        val rectF = RectF(0f, 0f, radius * 2, barHeight)
        canvas.drawArc(rectF, 90f, 180f, true, paint!!)
    }

    /**
     * Draws the right half of the circle whose right edge is x, sweeping from -90 to 90 degrees.
     */
    private fun drawRoundEnd(canvas: Canvas, paint: Paint?, x: Float) {
        val rectF = RectF(x - radius * 2, 0f, x, barHeight)
        canvas.drawArc(rectF, -90f, 180f, true, paint!!)
    }

    /**
     * Line height from font metrics as descent minus ascent, or 0 when there is no paint.
     */
    private fun getTextHeight(textPaint: Paint?): Float {
        val fontMetrics = textPaint?.fontMetrics

        return fontMetrics?.run {
            descent - ascent
        } ?: 0f
    }

    private fun measureTextWidth(textPaint: Paint?, text: String): Float {
        return textPaint?.measureText(text) ?: 0f
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        totalWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            295f, resources.displayMetrics
        )
        barHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f, resources.displayMetrics
        )
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            10f, resources.displayMetrics
        )
        textMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f, resources.displayMetrics
        )
        dividerWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f, resources.displayMetrics
        )

        // The styled attributes override the dp/sp defaults computed just above, and the
        // TypedArray is recycled once read.
        val obtain = context.obtainStyledAttributes(
            attrs, R.styleable.TaskProgressBar)

        barHeight = obtain.getDimension(R.styleable.TaskProgressBar_bar_height, barHeight)
        backgroundColor = obtain.getColor(R.styleable.TaskProgressBar_bar_bg, backgroundColor)
        startColor = obtain.getColor(R.styleable.TaskProgressBar_bar_color_start, startColor)
        endColor = obtain.getColor(R.styleable.TaskProgressBar_bar_color_end, endColor)
        dividerColor =
            obtain.getColor(R.styleable.TaskProgressBar_bar_divider_color, dividerColor)
        dividerWidth =
            obtain.getDimension(R.styleable.TaskProgressBar_bar_divider_width, dividerWidth)
        progressCount = obtain.getInt(R.styleable.TaskProgressBar_bar_step_count, progressCount)
        textColor = obtain.getInt(R.styleable.TaskProgressBar_bar_step_text_color, textColor)
        stepSize = obtain.getInt(R.styleable.TaskProgressBar_bar_step_size, stepSize)
        curStep = obtain.getInt(R.styleable.TaskProgressBar_bar_cur_step, curStep)

        // Keeps curStep within 0..progressCount.
        if (curStep < 0) {
            curStep = 0
        }
        if (curStep > progressCount) {
            curStep = progressCount
        }
        obtain.recycle()

        fillPaint = Paint().apply {
            isAntiAlias = true
        }
        fillPaint?.apply {
            isDither = true
            style = Paint.Style.FILL
            strokeWidth = 5f
            color = backgroundColor
        }
        textPaint = TextPaint().apply {
            isAntiAlias = true
        }
        textPaint?.apply {
            isDither = true
            style = Paint.Style.FILL
            strokeWidth = 5f
            color = textColor
            textSize = this@AdTaskProgressBar.textSize
        }
        // The gradient runs from 0 to totalWidth as it is now, the 295dp default, not to the later
        // measured width. MIRROR reflects the colors beyond that span.
        val shader = LinearGradient(0f, 0f, totalWidth, barHeight,
            startColor, endColor, Shader.TileMode.MIRROR)

        gradientPaint = Paint().apply {
            isAntiAlias = true
        }
        gradientPaint?.apply {
            isDither = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            setShader(shader)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track and labels are drawn first so the progress fill paints over them.
        drawSteps(canvas)
        drawProgress(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val textHeight = getTextHeight(textPaint)
        // Height is the bar, a margin, one text line and half a margin below it.
        val h = barHeight + textMargin + textHeight + textMargin / 2

        // Each WRAP_CONTENT dimension uses the computed size; any other dimension takes the spec
        // size as given.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
            && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            applyMeasuredSize(ceil(totalWidth).toInt(), h.toInt())
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            applyMeasuredSize(ceil(totalWidth).toInt(), heightSize)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            applyMeasuredSize(widthSize, h.toInt())
        } else {
            applyMeasuredSize(widthSize, heightSize)
        }
    }

    private fun applyMeasuredSize(width: Int, height: Int) {
        totalWidth = width.toFloat()
        // Example: a 300px width, 6 segments and a 6px divider give (300 - 5 * 6) / 6 = 45px per
        // segment.
        stepWidth = (totalWidth - (progressCount - 1) * dividerWidth) / progressCount
        radius = barHeight / 2
        setMeasuredDimension(width, height)
    }

    fun setAdTask(taskRewardBean: TaskRewardBean) {
        this.adTask = taskRewardBean
        invalidate()
    }

    /**
     * stepWidth is derived only in applyMeasuredSize, which runs during measure, so a new layout
     * is requested.
     */
    fun setProgressCount(progressCount: Int) {
        this.progressCount = progressCount
        requestLayout()
        invalidate()
    }

    /**
     * Only the fill changes here, so a redraw is enough and no re-measure is needed.
     */
    fun setProgressNum(num: Int) {
        progressNum = num.toFloat()
        invalidate()
    }
}
