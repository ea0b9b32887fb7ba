package com.qmuiteam.qmui.arch.scheme

// Lazily created map of m_2 instances keyed by their class
private val factories: Map<Class<out m_2>, m_2> by lazy {
    mutableMapOf()
}

/**
 * Exposes the same lazily created map through a read-only Map type.
 */
internal val requireFactories: Map<Class<out m_2>, m_2>
    get() = factories
