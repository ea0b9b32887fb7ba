package com.draledor.base.base

import com.hjq.bar.style.LightBarStyle

/**
 * Title bar style of screens with a black title bar; BaseBindActivity paints the title bar and
 * the status bar black when the bar's current style is this one (or a subclass).
 */
open class BlackBarStyle : LightBarStyle()
