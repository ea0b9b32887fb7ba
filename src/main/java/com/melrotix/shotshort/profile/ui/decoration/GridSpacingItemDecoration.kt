/*
 * Sets the spacing around grid items, where entries of type 2 or 3 in the given list act as
 * full-width header or footer rows. For every child it counts the header entries before its
 * position. That count shifts the column index of normal items, so each block after a header
 * starts again at column 0.
 */
package com.melrotix.shotshort.profile.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.draledor.base.ext.android.content.dpToPx
import com.melrotix.shotshort.common.util.Logger2
import com.melrotix.shotshort.profile.model.bean.Good

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val data: List<Good>?, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * Reset on every getItemOffsets call from the entries before the current position, so its
     * value from an earlier call is never read.
     */
    private var headerCount = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Counts the type-2 or type-3 entries before this position. For example, with headers at 0
        // and 3, position 5 gets 2.
        headerCount = data?.take(position)?.count { it.type == 2 || it.type == 3 } ?: 0

        // 根据实体类型判断是否为 header/footer
        if (!data.isNullOrEmpty()) {
            // Indexes data directly, so data must hold an entry for every adapter position that is
            // laid out.
            val entity = data[position];
            val isHeaderOrFooter =
                (entity.type == 2 || entity.type == 3)
            if (isHeaderOrFooter) {
                headerCount++
                // 设置 header/footer 不受间距影响
                outRect.left = 0
                outRect.right = 0
                // A header in the first span-count positions gets no top gap. Later headers are
                // spaced from the row above.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
                return
            }
        }
        val entity = data?.getOrNull(position);
        // With spanCount 3, position 5 and one header before it, column = (5 - 1) % 3 = 1.
        val column = (position - headerCount) % spanCount
        Logger2.logDebug("column = ${column}  ${spanCount}  ${entity}")

        if (includeEdge) {  // 包括边缘
            // Each item's left and right gaps add up to spacing, and the outer edges get a full
            // spacing. With spacing 30, spanCount 3 and column 1: left = 30 - 10 = 20 and right =
            // 60 / 3 = 20.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Measured against non-header items only, so the first row after the start of the list
            // gets no top gap.
            if ((position - headerCount) >= spanCount) { // top edge
                outRect.top = spacing
            }
            if (column == 0) { // left edge
                // The outermost columns get a fixed 16dp margin in place of the computed share of
                // spacing.
                outRect.left = view.context.dpToPx(16)
            }
            if (column == spanCount -1 ) { // right edge
                outRect.right = view.context.dpToPx(16)
            }
        }
    }
}
