/*
 * Collects optional color resource IDs for the pressed, focused, enabled and default states and
 * turns them into a ColorStateList or a StateListDrawable. The setters only store IDs, and both
 * converters read them through stateColorMap. That map drops unset states and keeps the order
 * pressed, focused, enabled, default, so the first matching state wins and the empty state array
 * catches everything else.
 */
package com.draledor.base.ext.android

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable

import androidx.core.content.res.ResourcesCompat

/**
 * [StateColorBuilder] 类是用于定义各种状态的颜色的生成器。
 * 它提供了一种将不同 UI 组件的不同颜色与不同状态相关联的方法，
 * 如按下、获得焦点、启用或默认。此类在 Android 开发中特别有用，
 * 其中 UI 组件会根据状态更改外观。
 *
 * 使用示例：
 * ```
 * // Create a StateColorBuilder instance
 * val stateColorBuilder = StateColorBuilder()
 *
 * // Set colors for different states
 * stateColorBuilder.setPressedColor(R.color.pressedColor)
 * stateColorBuilder.setFocusedColor(R.color.focusedColor)
 * stateColorBuilder.setEnabledColor(R.color.enabledColor)
 * stateColorBuilder.setDefaultColor(R.color.defaultColor)
 *
 * // Convert to ColorStateList
 * val context: Context = ...
 * val colorStateList = stateColorBuilder.toColorStateList(context)
 *
 * // Convert to StateListDrawable
 * val stateListDrawable = stateColorBuilder.toStateListDrawable(context)
 * ```
 */
class StateColorBuilder {

    /**
     * These are resource IDs, resolved against the given context's theme only when converting;
     * null leaves that state out.
     */
    private var enabledColor: Int? = null
    private var pressedColor: Int? = null
    private var defaultColor: Int? = null
    private var focusedColor: Int? = null

    /**
     * Each IntArray key is a distinct object, so no entries collide, and mapOf keeps insertion
     * order.
     */
    private fun stateColorMap() = mapOf(
        intArrayOf(android.R.attr.state_pressed) to pressedColor,
        intArrayOf(android.R.attr.state_focused) to focusedColor,
        intArrayOf(android.R.attr.state_enabled) to enabledColor,
        intArrayOf() to defaultColor,
    )
        .mapValues {
            it.value
        }
        .filterValues {
            it != null
        }
        .mapValues {
            // This cannot throw, because filterValues already removed every null.
            it.value!!
        }

    fun getDefaultColor(): Int? = defaultColor

    fun getFocusedColor(): Int? = focusedColor

    fun getEnabledColor(): Int? = enabledColor

    fun getPressedColor(): Int? = pressedColor

    fun setDefaultColor(value: Int?) {
        defaultColor = value
    }

    fun setFocusedColor(value: Int?) {
        focusedColor = value
    }

    fun setEnabledColor(value: Int?) {
        enabledColor = value
    }

    fun setPressedColor(value: Int?) {
        pressedColor = value
    }

    fun toColorStateList(context: Context) =
        stateColorMap().run {
            // Keys and values come from the same map, so their indices align: with only pressed
            // and default set, states is [[pressed], []] and colors has two entries.
            val states = keys.toTypedArray()
            val colors = values.map {
                ResourcesCompat.getColor(context.resources, it, context.theme)
            }.toIntArray()
            ColorStateList(states, colors)
        }

    fun toStateListDrawable(context: Context): StateListDrawable {
        val stateList = StateListDrawable()
        stateColorMap().forEach {
            stateList.addState(
                it.key,
                ResourcesCompat.getDrawable(context.resources, it.value, context.theme),
            )
        }
        return stateList
    }
}
