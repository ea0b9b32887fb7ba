/*
 * Draws a custom segmented progress bar with one segment per TaskRewardBean, plus a step label and
 * a "+coin" label under each segment's right edge. Sizes start from dp/sp defaults and colors from
 * resources, and TaskProgressBar styled attributes can override them in the constructor, where the
 * paints are also made once. setRewardData stores the list and requests layout, so measureSize
 * recomputes the segment width before the next onDraw. onDraw first paints the plain track and
 * labels, then overlays a gradient fill that follows each item's progress.
 */
package com.melrotix.shotshort.home.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.melrotix.shotshort.home.R
import com.melrotix.shotshort.home.model.bean.TaskRewardBean
import kotlin.math.ceil

class EpisodeTaskProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var barPaint: Paint? = null

    private var stepTextPaint: Paint? = null

    private var rewardTextPaint: Paint? = null

    private var gradientPaint: Paint? = null

    /**
     * Thickness of the bar in px. The text rows are laid out below it, so it also offsets every
     * label baseline.
     */
    private var barHeight = 0f

    /**
     * Starts as the 295dp width used for wrap_content, then measureSize replaces it with the
     * measured width. It is also the end x of the gradient.
     */
    private var viewWidth = 0f

    private var textSize = 0f

    private var textGap = 0f

    private var barRadius = 0f

    /**
     * Width of one segment, set in measureSize from viewWidth, the divider gaps and the number of
     * reward items.
     */
    private var stepWidth = 0f

    private var dividerWidth = 0f

    /**
     * Picks between the full-strength and the dimmed gradient colors in getLinearGradient.
     */
    private var isFinished = false

    private var barColor: Int = context.getColor(R.color.white_alpha_20)

    private var stepTextColor: Int = context.getColor(R.color.white_alpha_40)

    private var rewardTextColor: Int = context.getColor(R.color.common_text_color_ffd500)

    private var startColor: Int = context.getColor(R.color.common_text_color_ec008c)

    private var startColorDim: Int = context.getColor(R.color.common_text_color_ec008c_20)

    private var endColor: Int = context.getColor(R.color.common_text_color_fc6767)

    private var endColorDim: Int = context.getColor(R.color.common_text_color_fc6767_20)

    private var dividerColor: Int = -0x7f000001

    private var stepCount = 6

    private var curStep = 6

    private var stepSize = 5

    /**
     * Empty until setRewardData is called, so nothing segment-related is drawn before that.
     */
    private var rewardBeans: List<TaskRewardBean> = ArrayList()

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val density = resources.displayMetrics

        viewWidth =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 295f, density)
        barHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, density)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, density)
        textGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, density)
        dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, density)

        // Any attribute missing from the layout keeps the default value computed above.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TaskProgressBar)
        barHeight = array.getDimension(R.styleable.TaskProgressBar_bar_height, barHeight)
        barColor = array.getColor(R.styleable.TaskProgressBar_bar_bg, barColor)
        startColor = array.getColor(R.styleable.TaskProgressBar_bar_color_start, startColor)
        endColor = array.getColor(R.styleable.TaskProgressBar_bar_color_end, endColor)
        dividerColor =
            array.getColor(R.styleable.TaskProgressBar_bar_divider_color, dividerColor)
        dividerWidth =
            array.getDimension(R.styleable.TaskProgressBar_bar_divider_width, dividerWidth)
        stepCount = array.getInt(R.styleable.TaskProgressBar_bar_step_count, stepCount)
        barColor = array.getColor(R.styleable.TaskProgressBar_bar_bg, barColor)
        stepTextColor = array.getColor(R.styleable.TaskProgressBar_bar_step_text_color, stepTextColor)
        rewardTextColor = array.getColor(R.styleable.TaskProgressBar_bar_reward_text_color, rewardTextColor)
        stepSize = array.getInt(R.styleable.TaskProgressBar_bar_step_size, stepSize)
        curStep = array.getInt(R.styleable.TaskProgressBar_bar_cur_step, curStep)
        if (curStep < 0) {
            curStep = 0
        }
        if (curStep > stepCount) {
            curStep = stepCount
        }

        array.recycle()

        barPaint = Paint().apply {
            isAntiAlias = true
        }
        barPaint?.isDither = true
        barPaint?.style = Paint.Style.FILL
        barPaint?.strokeWidth = 5f
        barPaint?.color = barColor

        stepTextPaint = Paint().apply {
            isAntiAlias = true
        }
        stepTextPaint?.isDither = true
        stepTextPaint?.style = Paint.Style.FILL
        stepTextPaint?.strokeWidth = 5f
        stepTextPaint?.color = stepTextColor
        stepTextPaint?.textSize = textSize

        rewardTextPaint = Paint().apply {
            isAntiAlias = true
        }
        rewardTextPaint?.isDither = true
        rewardTextPaint?.style = Paint.Style.FILL
        rewardTextPaint?.strokeWidth = 5f
        rewardTextPaint?.color = rewardTextColor
        rewardTextPaint?.textSize = textSize

        gradientPaint = Paint().apply {
            isAntiAlias = true
        }
        gradientPaint?.isDither = true
        gradientPaint?.style = Paint.Style.FILL
        gradientPaint?.strokeWidth = 1f
        // This shader still uses the 295dp default width, because drawProgress rebuilds it on
        // every draw once the real width is known.
        gradientPaint?.shader = getLinearGradient()
    }

    /**
     * Content height is bar + gap + step text line + gap + reward text line. A wrap_content
     * dimension uses that height or the default width, and any other dimension takes the size from
     * the spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val stepLineHeight = getLineHeight(stepTextPaint, 1f)
        val rewardLineHeight = getLineHeight(rewardTextPaint, 1f)
        val barTotalHeight = barHeight + textGap + stepLineHeight + textGap + rewardLineHeight
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
            && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            // toInt truncates the fractional part of the content height, while the default width
            // is rounded up with ceil.
            measureSize(ceil(viewWidth).toInt(), barTotalHeight.toInt())
        } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            measureSize(ceil(viewWidth).toInt(), height)
        } else if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            measureSize(width, barTotalHeight.toInt())
        } else {
            measureSize(width, height)
        }
    }

    /**
     * Splits the width between segments with dividerWidth gaps between them. For example, width
     * 300, three items and divider 2 give (300 - 2 × 2) / 3 ≈ 98.67 per segment.
     */
    private fun measureSize(width: Int, height: Int) {
        viewWidth = width.toFloat()
        stepWidth = (viewWidth - (rewardBeans.size - 1) * dividerWidth) / rewardBeans.size
        // A radius of half the bar height makes the end caps semicircles that exactly meet the top
        // and bottom edges.
        barRadius = barHeight / 2
        setMeasuredDimension(width, height)
    }

    /**
     * Asks for a new layout as well as a redraw, since stepWidth is recomputed in measureSize.
     */
    fun setRewardData(isFinished: Boolean, taskRewardBeanList: List<TaskRewardBean>) {
        this.isFinished = isFinished
        rewardBeans = taskRewardBeanList
        requestLayout()
        invalidate()
    }

    /**
     * Track and labels are drawn first, so the gradient progress paints over the track rather than
     * under it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRewardItems(canvas)
        drawProgress(canvas)
    }

    /**
     * Segment i spans x from i × (stepWidth + dividerWidth) for stepWidth pixels. The step label
     * baseline sits one gap and one line below the bar, and the reward label sits one gap and one
     * line lower still.
     */
    private fun drawRewardItems(canvas: Canvas) {
        val stepLineHeight = getLineHeight(stepTextPaint, 1f)
        val rewardLineHeight = getLineHeight(rewardTextPaint, 1f)
        val startY = barHeight + textGap + stepLineHeight
        val rewardStartY = startY + textGap + rewardLineHeight
        for (i in rewardBeans.indices) {
            val rewardItem = rewardBeans[i]
            var startX = i * stepWidth + i * dividerWidth
            var endX = startX + stepWidth

            val stepTitle = getStepDescription(rewardItem.metrics)
            val stepTitleWidth = measureTextWidth(stepTextPaint, stepTitle)
            // Centers the label on the middle of the divider gap that follows the segment: endX +
            // dividerWidth / 2 − textWidth / 2.
            var stepTitleStartX = endX - stepTitleWidth / 2 + dividerWidth / 2
            val rewardCoinTitle = "+${rewardItem.coin}"
            val rewardCoinTitleWidth = measureTextWidth(rewardTextPaint, rewardCoinTitle)
            var rewardTitleStartX = endX - rewardCoinTitleWidth / 2 + dividerWidth / 2
            // The first segment gets a left semicircle at x 0, and its rectangle starts barRadius
            // later so the two join. A "0" step label is also drawn flush at the left edge.
            if (i == 0) {
                drawLeftCap(canvas, barPaint)
                startX += barRadius
                stepTextPaint?.apply {
                    canvas.drawText(getStepDescription(0), 0f, startY, this)
                }
            }
            // On the last segment both labels are pinned inside the right edge instead of being
            // centered on a gap that lies off the view. nextRewardItem is the same item as
            // rewardItem here.
            if (i == rewardBeans.size - 1) {
                drawRightCap(canvas, barPaint, endX)
                val nextRewardItem = rewardBeans[rewardBeans.size - 1]
                val stepString = getStepDescription(nextRewardItem.metrics)
                val justifystepTitleWidth = measureTextWidth(stepTextPaint, stepString)
                stepTitleStartX = endX - justifystepTitleWidth
                stepTextPaint?.apply {
                    canvas.drawText(stepString, stepTitleStartX, startY, this)
                }
                val rewardTitle = "+${nextRewardItem.coin}"
                val justifyCoinTitle = measureTextWidth(rewardTextPaint, rewardTitle)
                // Centers the coin label under the right-aligned step label, whose center is endX
                // − stepTitleWidth / 2.
                rewardTitleStartX = endX - justifyCoinTitle / 2 - justifystepTitleWidth / 2
                rewardTextPaint?.apply {
                    canvas.drawText(rewardTitle, rewardTitleStartX, rewardStartY, this)
                }
                // The rectangle stops barRadius short of the end so it meets the right cap drawn
                // above.
                endX -= barRadius
            } else {
                stepTextPaint?.apply {
                    // Labels for middle segments are kept from starting left of the view. There is
                    // no clamp on the right side.
                    if (stepTitleStartX < 0f) {
                        stepTitleStartX = 0f
                    }
                    canvas.drawText(stepTitle, stepTitleStartX, startY, this)
                }
                rewardTextPaint?.apply {
                    if (rewardTitleStartX < 0) {
                        rewardTitleStartX = 0f
                    }
                    canvas.drawText(rewardCoinTitle, rewardTitleStartX, rewardStartY, this)
                }
            }
            val rect = RectF(startX, 0f, endX, barHeight)
            barPaint?.let { canvas.drawRect(rect, it) }
        }
    }

    /**
     * Walks segments in order and stops at the first one whose taskProgressCount is at or below
     * metricsStart, so no segment after it is filled. A segment with progress at or above metrics
     * fills fully, and one in between fills half. For example, metricsStart 5, metrics 10 and
     * progress 7 fill half the segment.
     */
    private fun drawProgress(canvas: Canvas) {
        if (rewardBeans.isEmpty()) {
            return
        }
        // Rebuilt on every draw so the gradient spans the measured width and reflects the current
        // isFinished.
        gradientPaint?.shader = getLinearGradient()
        for (i in rewardBeans.indices) {
            val nextItem = rewardBeans[i]
            if (nextItem.taskProgressCount <= nextItem.metricsStart) {
                break
            }
            var startX = i * stepWidth + i * dividerWidth
            var endX = startX + stepWidth
            if (i == 0) {
                drawLeftCap(canvas, gradientPaint)
                startX += barRadius
            }
            // The right cap is drawn only when the last segment is complete. A partly filled last
            // segment ends square at its half-way point.
            if (i == (rewardBeans.size - 1) && nextItem.taskProgressCount >= nextItem.metrics) {
                drawRightCap(canvas, gradientPaint, endX)
                endX -= barRadius
            }
            if (nextItem.taskProgressCount < nextItem.metrics) {
                endX -= (stepWidth / 2)
            }
            val rect = RectF(startX, 0f, endX, barHeight)
            gradientPaint?.let { canvas.drawRect(rect, it) }
        }
    }

    /**
     * Fills the left half of a 2 × barRadius wide oval, sweeping from 90° to 270°. With useCenter
     * set, the wedge is filled solid.
     */
    private fun drawLeftCap(canvas: Canvas, paint: Paint?) {
        val rectF = RectF(0f, 0f, barRadius * 2, barHeight)
        paint?.let { canvas.drawArc(rectF, 90f, 180f, true, it) }
    }

    /**
     * Mirror of drawLeftCap: it sweeps from −90° to 90° inside the square that ends at endX.
     */
    private fun drawRightCap(canvas: Canvas, paint: Paint?, endX: Float) {
        val rectF = RectF(endX - barRadius * 2, 0f, endX, barHeight)
        paint?.let { canvas.drawArc(rectF, -90f, 180f, true, it) }
    }

    private fun getStepDescription(step: Int): String {
        return context.getString(R.string.home_watch_episode_progress_desc, "$step")
    }

    private fun measureTextWidth(textPaint: Paint?, text: String): Float {
        return textPaint?.measureText(text) ?: 0f
    }

    /**
     * Line height is descent − ascent, scaled by lines. It is 0 when the paint is null.
     */
    private fun getLineHeight(textPaint: Paint?, lines: Float): Float {
        return textPaint?.fontMetrics?.let {
            (it.descent - it.ascent) * lines
        } ?: 0f
    }

    /**
     * The gradient runs diagonally from (0, 0) to (viewWidth, barHeight), and MIRROR reflects the
     * colors beyond that range.
     */
    private fun getLinearGradient(): LinearGradient {
        return if (isFinished) {
            LinearGradient(0f, 0f, viewWidth, barHeight, startColor, endColor, Shader.TileMode.MIRROR)
        } else {
            LinearGradient(0f, 0f, viewWidth, barHeight, startColorDim, endColorDim, Shader.TileMode.MIRROR)
        }
    }
}
