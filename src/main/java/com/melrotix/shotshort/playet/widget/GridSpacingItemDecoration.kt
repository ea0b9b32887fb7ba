package com.melrotix.shotshort.playet.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.playet.model.bean.ChargeProductBean

/**
 * 网格间距分割线
 *
 * @param spanCount 列数
 * @param spacing 间距
 * @param data 列表数据，用于判断标题项
 * @param includeEdge 是否包括边缘
 * @property headerCount 已经过的标题项数量，data[position].type 为 2 或 3 时即为标题
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val data: MutableList<ChargeProductBean>?,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Count of title items before the position currently being offset; it is recomputed from
     * data on every call, so offsets may be requested in any order.
     */
    var headerCount: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 1. 计算当前 item 的位置，以便确定其是否应用间距
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        headerCount = data?.take(position)?.count { it.type == 2 || it.type == 3 } ?: 0
        if (position == 0) {
            headerCount = 0
        }
        // 2. 判断当前位置是否为表头，并进行相应处理
        if (data != null && data.isNotEmpty()) {
            // Adapter positions index data directly, so data must hold one entry per adapter item.
            val item = data[position]
            if (item.type == 2 || item.type == 3) {
                headerCount += 1

                // 标题项左右不留间距
                outRect.left = 0
                outRect.right = 0
                // 非首行时添加上间距
                if (position >= spanCount) {
                    outRect.top = spacing
                }
                // Title items return here, so they get no bottom offset and are left out of the
                // column count.
                return
            }
        }

        // 3. 普通 item 按所在列计算间距

        // 计算当前 item 所在的列
        val column = (position - headerCount) % spanCount
        // 是否包括边缘的间距
        if (includeEdge) {
            // item 间间距按列数均分，左边距逐列减小，右边距逐列增大
            outRect.left = spacing - column * spacing / spanCount
            // With spanCount 3 and spacing 30: column 0 gets 30/10, column 1 gets 20/20, column 2
            // gets 10/30, so every gap and both outer edges are 30.
            outRect.right = (column + 1) * spacing / spanCount

            // 如果当前首行的（头部的），上边距为间距
            if (position < spanCount) {
                outRect.top = spacing
            }
            // 底边距为间距
            outRect.bottom = spacing
        } else {
            // item 间间距按列数均分，左边距逐列增大，右边距逐列减小
            outRect.left = column * spacing / spanCount
            // With spanCount 3 and spacing 30: column 0 gets 0/20, column 1 gets 10/10, column 2
            // gets 20/0; the outer edges are then replaced by 16dp.
            outRect.right = spacing - (column + 1) * spacing / spanCount

            // 如果当前不是首行，上边距为间距
            if (position - headerCount >= spanCount) {
                outRect.top = spacing
            }
            // 最左列的左间距设为 16dp
            if (column == 0) {
                outRect.left = view.context.dpToPx(16)
            }
            // 最右列的右间距设为 16dp
            if (column == spanCount - 1) {
                outRect.right = view.context.dpToPx(16)
            }
        }
    }
}
