package com.draledor.base.ext.android

import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

/**
 * 判断此 ViewGroup 是否包含指定的子视图。
 */
fun ViewGroup.hasChild(child: View) = indexOfChild(child) != -1

/**
 * 视图逐渐显示动画。
 *
 * @param duration 动画持续时间（毫秒）。
 */
fun View.fadeIn(duration: Long) {
    // Cancel any running animation first; the new fade starts from the alpha property, not from
    // where the cancelled animation had reached.
    clearAnimation()
    val from = alpha
    alpha = 1f
    startAnimation(
        AlphaAnimation(from, 1f).apply {
            this.duration = duration
        },
    )
}

/**
 * 视图逐渐渐淡成半透明。
 *
 * @param duration 动画持续时间（毫秒）。
 */
fun View.fadeToHalf(duration: Long) {
    clearAnimation()
    startAnimation(
        // The view's alpha is set to the target first and the animation scales it, since the two
        // are multiplied while drawing.
        AlphaAnimation(alpha / 0.5f, 1f).also { alpha = 0.5f }.apply {
            this.duration = duration
        },
    )
}

/**
 * childCount is read once before the loop, so action must not add or remove children of this
 * group.
 */
fun ViewGroup.forEachChild(action: (View) -> Unit) = repeat(childCount) { action(getChildAt(it)) }

fun ViewGroup.forEachChildIndexed(action: (index: Int, child: View) -> Unit) =
    repeat(childCount) { action(it, getChildAt(it)) }

/**
 * 将视图的可见性设置为 [View.GONE]。
 */
fun View.makeGone() {
    visibility = View.GONE
}

/**
 * 将视图的可见性设置为 [View.INVISIBLE]。
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * 从父布局中删除此 View。
 */
fun View.removeFromParent() = (parent as? ViewGroup)?.removeView(this)

/**
 * 将 MeasureSpec 解码为 (模式, 大小) 对。
 */
fun View.decodeMeasureSpec(measureSpec: Int): Pair<Int, Int> {
    // Example: size 100 with EXACTLY decodes to (EXACTLY, 100).
    val mode = View.MeasureSpec.getMode(measureSpec)
    val size = View.MeasureSpec.getSize(measureSpec)
    return Pair(mode, size)
}

/**
 * 从颜色资源设置背景颜色。
 *
 * @param color 要设置的颜色资源。
 */
fun View.setBackgroundColorRes(@ColorRes color: Int) {
    val resources = context
    setBackgroundColor(ResourcesCompat.getColor(resources.resources, color, resources.theme))
}

/**
 * 为视图创建新的 [FrameLayout.LayoutParams]（MATCH_PARENT × WRAP_CONTENT），经 [block] 配置后设置给视图。
 *
 * @param block 修改 [FrameLayout.LayoutParams] 的 lambda 表达式。
 */
inline fun View.updateFrameLayoutParams(block: FrameLayout.LayoutParams.() -> Unit) {
    // Builds fresh params, so margins or gravity set earlier on the view are discarded unless
    // block sets them again.
    val params = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
    )
    params.block()
    layoutParams = params
}

/**
 * 设置图像视图的可绘制对象。
 *
 * @param id 可绘制对象资源标识。
 */
fun ImageView.setImageDrawableRes(@DrawableRes id: Int) {
    val context = context
    setImageDrawable(ResourcesCompat.getDrawable(context.resources, id, context.theme))
}

/**
 * 将颜色资源设置为图像视图的色调颜色。
 *
 * @param id 要着色的颜色资源标识。
 */
fun ImageView.setImageTintRes(@ColorRes id: Int) {
    val context = context
    val color =
        ResourcesCompat.getColor(context.resources, id, context.theme)
    val tintList = ColorStateList.valueOf(color)
    ImageViewCompat.setImageTintList(this, tintList)
}

/**
 * 为图像视图设置色调列表。
 *
 * @param tint 要应用的 [ColorStateList].
 */
fun ImageView.setImageTint(tint: ColorStateList?) {
    ImageViewCompat.setImageTintList(this, tint)
}

/**
 * 为视图创建新的 [LinearLayout.LayoutParams]（MATCH_PARENT × WRAP_CONTENT），经 [block] 配置后设置给视图。
 *
 * @param block 修改 [LinearLayout.LayoutParams] 的lambda 表达式。
 */
inline fun View.updateLinearLayoutParams(block: LinearLayout.LayoutParams.() -> Unit) {
    val params = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT,
    )
    params.block()
    layoutParams = params
}

/**
 * 设置视图的圆角。
 *
 * @param radius 圆角半径。
 */
fun View.setRoundedCorners(radius: Float) {
    // The outline reads the view's size each time it is computed, so the corners follow later
    // resizes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without this the outline only shapes the shadow; content is not clipped to the rounded rect.
    clipToOutline = true
}

/** [setRoundedCorners] with a radius in whole pixels. */
fun View.setRoundedCorners(radius: Int) = setRoundedCorners(radius.toFloat())

/** Sets the same padding on all four sides. */
fun View.applyPadding(padding: Int) = setPadding(padding, padding, padding, padding)

/** Sets the start padding, keeping the other three. */
fun View.setStartPadding(start: Int) = setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)

/**
 * 设置视图的可见性为 [View.VISIBLE]。
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * 将视图内容转换为 [Bitmap] .
 *
 * 此扩展函数捕获视图的当前视觉状态并将其转换
 * 到 [Bitmap] . 这对于保存视图图像等场景非常有用，
 * 对视图内容进行截图，将视图渲染到画布上，并实现某些动画。
 *
 * @param config 要生成的位图的所需配置。默认值为（[Bitmap.Config.ARGB_8888]）。
 * @return 视图内容的 [Bitmap] 表示形式。
 */
fun View.toBitmap(config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    // Bitmap.createBitmap throws if the view has not been laid out yet, since width or height is
    // zero.
    val bitmap = Bitmap.createBitmap(width, height, config)
    val canvas = Canvas(bitmap)
    // Shift by the scroll offset so the visible area, not the content origin, lands at the
    // bitmap's top-left.
    canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
    draw(canvas)
    return bitmap
}

/**
 * 切换视图的启用状态。
 */
fun View.toggleEnabled() {
    isEnabled = !isEnabled
}

/**
 * 切换视图的可见性。
 */
fun View.toggleVisibility() {
    // GONE is never changed; only VISIBLE and INVISIBLE swap.
    visibility = when (visibility) {
        View.VISIBLE -> View.INVISIBLE
        View.INVISIBLE -> View.VISIBLE
        else -> View.GONE
    }
}

/**
 * 处理使用属性和默认样式属性的 [View] 中的样式属性，这些属性首先从
 * [AttributeSet] ，然后从[View]的默认主题。提供对主题和属性的回调。
 *
 * @param attrs 与此视图关联的属性的集合。
 * @param styleArray 所需属性的集合。
 * @param defStyle 应用于未提供 [attrs] 的属性因此应从当前值中选取 主题。
 * @param block 回调函数返回一个[TypedArray]。
 */
inline fun View.withStyledAttributes(
    attrs: AttributeSet?,
    styleArray: IntArray,
    defStyle: Int,
    block: TypedArray.() -> Unit,
) {
    // Zero means no fallback style resource; the TypedArray is recycled after block, so block must
    // not keep it.
    context.obtainStyledAttributes(attrs, styleArray, defStyle, 0).apply {
        block()
        recycle()
    }
}
