/*
 * Extension helpers for TextView that resolve colors and drawables against the view's theme and
 * swap one relative compound drawable while keeping the other three. They also limit which
 * characters typing can enter and attach text watchers or input filters. Relative slots follow
 * layout direction, so in a right-to-left layout the start drawable sits on the right.
 */
package com.draledor.base.ext.android

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.NumberKeyListener
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat

/**
 * Returns the four relative compound drawables in start, top, end, bottom order; the setters below
 * destructure it to keep the slots they do not change.
 */
fun TextView.getRelativeDrawables() = TextViewCompat.getCompoundDrawablesRelative(this)

fun TextView.setTextColorRes(@ColorRes resId: Int) {
    setTextColor(ResourcesCompat.getColor(context.resources, resId, context.theme))
}

fun TextView.setHintColorRes(@ColorRes resId: Int) {
    setHintTextColor(ResourcesCompat.getColor(context.resources, resId, context.theme))
}

/**
 * Runs the block on a fresh builder, then turns the configured builder into one ColorStateList
 * using the view's context.
 */
fun TextView.setTextColorBuilder(block: StateColorBuilder.() -> Unit) {
    val builder = StateColorBuilder()
    block(builder)
    setTextColor(builder.toColorStateList(context))
}

/**
 * Drawables are placed with their intrinsic bounds, so callers need not call setBounds first;
 * passing null clears that slot.
 */
fun TextView.setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, end, bottom)
}

fun TextView.setCompoundDrawableTintList(list: ColorStateList?) {
    TextViewCompat.setCompoundDrawableTintList(this, list)
}

fun TextView.setCompoundDrawableTintBuilder(block: StateColorBuilder.() -> Unit) {
    val builder = StateColorBuilder()
    block(builder)
    TextViewCompat.setCompoundDrawableTintList(this, builder.toColorStateList(context))
}

/**
 * Only the start slot changes; reading the current drawables first keeps top, end and bottom in
 * place.
 */
fun TextView.setStartDrawable(drawableStart: Drawable) {
    val (_, top, end, bottom) = getRelativeDrawables()
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, drawableStart, top, end, bottom)
}

fun TextView.setEndDrawable(drawableEnd: Drawable) {
    val (start, top, _, bottom) = getRelativeDrawables()
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, start, top, drawableEnd, bottom)
}

fun TextView.setStartDrawableRes(@DrawableRes resId: Int) {
    val (_, top, end, bottom) = getRelativeDrawables()
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        this,
        ResourcesCompat.getDrawable(context.resources, resId, context.theme),
        top,
        end,
        bottom
    )
}

fun TextView.setEndDrawableRes(@DrawableRes resId: Int) {
    val (start, top, _, bottom) = getRelativeDrawables()
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
        this,
        start,
        top,
        ResourcesCompat.getDrawable(context.resources, resId, context.theme),
        bottom
    )
}

/**
 * Only characters in digits are accepted, e.g. "0123456789-" lets the user type digits and a minus
 * sign.
 */
fun TextView.setDigits(digits: String) {
    keyListener = DigitsKeyListener.getInstance(digits)
    // TYPE_NULL is replaced with plain text so a soft keyboard is offered; any other existing
    // input type is kept.
    inputType = if (inputType == InputType.TYPE_NULL) InputType.TYPE_CLASS_TEXT else inputType
}

/**
 * NumberKeyListener admits only the chars from getAcceptedChars, and reporting TYPE_CLASS_TEXT
 * asks for a full text keyboard instead of a numeric one.
 */
fun TextView.setAcceptedCharArray(accept: CharArray) {
    keyListener = object : NumberKeyListener() {
        override fun getAcceptedChars(): CharArray = accept
        override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT
    }
}

fun TextView.setAcceptedChars(accept: String) {
    setAcceptedCharArray(accept.toCharArray())
}

/**
 * The returned watcher is the same instance that was added, so a caller can later pass it to
 * removeTextChangedListener.
 */
fun TextView.addTextWatcher(action: TextWatchCallbacks.() -> Unit): TextWatcher {
    val callbacks = TextWatchCallbacks().apply(action)

    // TextWatcher that forwards each event to the registered callbacks
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            // Forward the event to the client if needed
            callbacks.beforeTextChanged?.invoke(charSequence, start, count, after)
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Forward the event to the client if needed
            callbacks.onTextChanged?.invoke(charSequence, start, before, count)
        }

        override fun afterTextChanged(editable: Editable?) {
            // Forward the event to the client if needed
            callbacks.afterTextChanged?.invoke(editable)
        }
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * filters is an array, so it is copied to a list, extended and written back; existing filters stay
 * and run before the new one.
 */
fun TextView.addInputFilter(inputFilter: InputFilter) {
    val list = filters.toMutableList()
    list.add(inputFilter)
    filters = list.toTypedArray()
}
