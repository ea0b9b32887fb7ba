package com.draledor.base.base

/** Look of a screen's status bar: LIGHT is a light bar with dark icons, DARK the reverse. */
enum class SimpleBarStyle {
    LIGHT,
    DARK
}
