/*
 * Lays text tags out in wrapping rows and, while collapsed, caps them at maxRows rows, with a
 * toggle button that switches between collapsed and expanded. setTags inflates one TextView per
 * string and appends the collapse button as the last child. onMeasure decides the height and
 * whether the content overflows, and stores that in hasOverflow. onLayout then places the
 * children, reserving room for the button on the last collapsed row and giving overflowing tags
 * zero-size bounds. dispatchDraw draws only the children that onLayout recorded as visible, plus
 * the button when there is overflow.
 */
package com.melrotix.shotshort.home.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.draledor.base.ext.android.AppContextHolder
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.home.R
import kotlin.math.max

class HistoryFlowLayout: ViewGroup {

    // 最大显示行数
    private val maxRows = 2
    // 标签水平间距
    private val horizontalSpacing = AppContextHolder.appContext.dpToPx(8)
    // 标签垂直间距
    private val verticalSpacing = AppContextHolder.appContext.dpToPx(8)
    // 标签列表
    private var tags: List<String> = mutableListOf()
    // 可见标签索引列表
    private var visibleIndexes = mutableListOf<Int>()
    // 是否展开
    private var expanded = false
    // 是否有溢出标签
    private var hasOverflow = false
    // 折叠按钮视图
    private var collapseButton: TextView? = null
    //标签点击监听器
    private var tagClickListener: OnTagClickListener? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 设置标签点击监听器
     * @param listener 标签点击监听器
     */
    fun setOnTagClickListener(listener: OnTagClickListener?){
        this.tagClickListener = listener
    }

    /**
     * 设置折叠按钮
     * @param view 折叠按钮视图
     */
    fun setCollapseButton(view: TextView){
        // Only setTags adds the button as a child, so a button set after setTags stays outside
        // this layout until the next setTags call; addView also requires that the button has no
        // other parent.
        collapseButton = view
        updateCollapseButton()
        collapseButton?.setOnClickListener {
            onCollapseButtonClick(it)
        }
    }

    /**
     * 设置标签列表
     * @param stringList 标签列表
     */
    fun setTags(stringList: List<String>){
        tags = stringList
        // This also detaches the collapse button, which is re-added after the tags so that it is
        // always the last child.
        removeAllViews()
        for ((index, tag) in stringList.withIndex()){
            val textView = LayoutInflater.from(context)
                .inflate(R.layout.home_search_history_flow_textview, this, false) as? TextView ?: continue
            textView.apply {
                typeface = TextStyleUtils.futuraTypeface
                text = tag
                gravity = Gravity.CENTER
                setOnClickListener { onTagItemClick(tag, index, it) }
            }
            // Child order follows stringList in both directions, and the button ends as the last
            // child; onLayout mirrors positions under RTL.
            addView(textView)
        }
        collapseButton?.let { addView(it) }
        requestLayout()
        postInvalidate()
    }

    /**
     * 处理标签点击事件
     * @param tag 标签名
     * @param index 标签索引
     * @param view 标签视图
     */
    private fun onTagItemClick(tag: String, index: Int, view: View){
        tagClickListener?.onTagClick(tag, index)
    }

    // 处理折叠按钮点击事件
    private fun onCollapseButtonClick(view: View){
        // requestLayout makes onMeasure run again, which recomputes hasOverflow and the height for
        // the new expanded state.
        expanded = !expanded
        updateCollapseButton()
        requestLayout()
        postInvalidate()
    }

    // 更新折叠按钮的文本和图标
    private fun updateCollapseButton(){
        collapseButton?.text =
            if (expanded) context.getString(R.string.home_search_section_history_collapse)
            else context.getString(R.string.home_search_section_history_expand)
        val drawable = if (expanded) {
            AppCompatResources.getDrawable(context, R.mipmap.ic_arrow_up)
        } else {
            AppCompatResources.getDrawable(context, R.mipmap.ic_arrow_down)
        }
        if (layoutDirection == LAYOUT_DIRECTION_RTL) {
            collapseButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        } else {
            collapseButton?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child.visibility != GONE) {
                // Tags that were given zero-size bounds are not in visibleIndexes, so they are
                // skipped here and nothing is drawn for them.
                if (visibleIndexes.contains(i) || (child == collapseButton && hasOverflow)) {
                    drawChild(canvas, child, drawingTime)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        var x = 0
        var y = 0
        var lineHeight = 0
        var lineCount = 1
        var rowsFull = false
        visibleIndexes.clear()
        val isRtl = layoutDirection == LAYOUT_DIRECTION_RTL
        for (i in 0 until count) {
            val child = getChildAt(i)
            // 跳过隐藏的子视图
            if (child.visibility == GONE) continue
            // Once a tag has failed to fit on the last allowed row, every later tag gets empty
            // bounds and takes no space or touches; only the button is still placed.
            if (rowsFull && child != collapseButton) {
                child.layout(0, 0, 0, 0)
                continue
            }
            //计算最大允许行宽
            val maxLineWidth = if (lineCount == maxRows && !expanded && hasOverflow && child != collapseButton) {
                width - (collapseButton?.measuredWidth ?: 0) - horizontalSpacing
            } else {
                width
            }
            // 添加水平间距，如果是当前行的第一个元素则不添加
            if (x != 0) {
                x += horizontalSpacing
            }
            // 检查当前子视图是否会超出行宽，如果会则换行
            if (x + child.measuredWidth > maxLineWidth) {
                // Reaching this branch means a tag would start a row past maxRows while the view
                // is collapsed.
                if (!expanded && hasOverflow && lineCount >= maxRows && child != collapseButton) {
                    // Tags past the last row stay unplaced; the button takes the room kept on that row.
                    if (x != 0) x -= horizontalSpacing
                    rowsFull = true
                    child.layout(0, 0, 0, 0)
                    continue
                }
                lineCount++
                y += lineHeight + verticalSpacing
                x = 0
                lineHeight = 0
            }
            // 计算子视图在布局中的位置
            val left: Int
            val right: Int
            if (isRtl) {
                // In right-to-left layouts, x is measured from the right edge: with width 300, a
                // first tag 80 wide spans 220 to 300, and the next tag, 50 wide at x = 88, spans
                // 162 to 212.
                val lineRight = maxLineWidth - x
                val lineLeft = lineRight - child.measuredWidth
                left = lineLeft
                right = lineRight
            } else {
                left = x
                right = x + child.measuredWidth
            }
            // 布局子视图
            child.layout(left, y, right, y + child.measuredHeight)
            // 更新行高、当前x坐标和可见索引列表
            x += child.measuredWidth
            lineHeight = max(lineHeight, child.measuredHeight)
            visibleIndexes.add(i)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec size is used as the width whatever the measure mode is, and the height mode is
        // ignored.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val count = childCount
        // 测量折叠按钮
        collapseButton?.let { button ->
            measureChild(button, widthMeasureSpec, heightMeasureSpec)
        }
        // The button is measured above even when it is collapsed and skipped in the loop, because
        // onLayout reads its measuredWidth to reserve room on the last row.
        var x = 0
        var y = 0
        var lineHeight = 0
        var lineCount = 1
        // 遍历所有子视图
        for (i in 0 until count) {
            val child = getChildAt(i)
            // 跳过隐藏的子视图和未展开时的折叠按钮
            if (child.visibility == GONE) continue
            // While collapsed, the button does not count toward the rows, so overflow is judged on
            // the tags alone; when expanded, the button is measured as an ordinary item and can
            // start a new row itself.
            if (!expanded && child == collapseButton) continue
            // 添加水平间距
            if (x != 0) {
                x += horizontalSpacing
            }
            // 测量子视图
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // 检查是否需要换行
            if (x + child.measuredWidth > width) {
                lineCount++
                y += lineHeight + verticalSpacing
                x = 0
                lineHeight = 0
            }
            // 检查是否有溢出（超过最大行数）
            hasOverflow = lineCount > maxRows
            // 如果不是展开状态且超过最大行数，停止测量
            if (lineCount > maxRows && !expanded) {
                // Stops at the first child that would start a row past maxRows while collapsed,
                // which leaves hasOverflow true; the height then covers only the rows before that
                // child.
                break
            }
            x += child.measuredWidth
            lineHeight = max(lineHeight, child.measuredHeight)
        }
        // 设置最终测量尺寸
        setMeasuredDimension(width, y + lineHeight)
    }

    /**
     * 标签点击监听器接口
     */
    interface OnTagClickListener{
        fun onTagClick(tag: String, index: Int)
    }

}
