/*
 * A TextView that draws an outline over its normal text. After the superclass paints the filled
 * glyphs, onDraw paints the same string again with a stroke-style Paint. It uses the view's text
 * size and typeface and a configurable colour and width.
 */
package com.melrotix.shotshort.playet.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.playlet.R

/**
 * 带描边效果的文本控件
 */
class StrokeTextView : androidx.appcompat.widget.AppCompatTextView {



    //默认的描边色
    private var strokeColor: Int = Color.parseColor("#b3F5A834")

    //默认描边宽度
    private var strokeWidth: Float = AppContextHolder.appContext.dpToPx(1).toFloat()

    // 画笔，主要是为了画出描边效果
    private lateinit var textPaint: Paint
    private lateinit var strokePaint: Paint

    /**
     * Code-only construction keeps the default stroke colour and the 1 dp width.
     */
    constructor(context: Context) : super(context) {
        initPaints()
    }

    /**
     * The styled attributes override the defaults only when set. The array is recycled before the
     * paints are built.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.playlet_stroke_textview)
        strokeColor =
            typedArray.getColor(R.styleable.playlet_stroke_textview_playlet_stroke_color, strokeColor)
        strokeWidth =
            typedArray.getDimension(R.styleable.playlet_stroke_textview_playlet_stroke_width, strokeWidth)
        typedArray.recycle()
        initPaints()
    }

    private fun initPaints() {
        val paint = getPaint()
        textPaint = paint
        // A separate Paint, so that the stroke settings never alter the TextView's own paint.
        strokePaint = Paint()
        strokePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        val text = getText().toString()
        val textColor = getCurrentTextColor()
        // The superclass draws first, so the outline lands on top of the filled text.
        super.onDraw(canvas)

        textPaint.color = textColor

        //画描边
        strokePaint.color = strokeColor
        strokePaint.textSize = getTextSize()
        strokePaint.typeface = getTypeface()
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        // The whole string is drawn as one run, starting at paddingLeft on the first line's
        // baseline.
        canvas?.drawText(text, paddingLeft.toFloat(), baseline.toFloat(), strokePaint)
    }
}
