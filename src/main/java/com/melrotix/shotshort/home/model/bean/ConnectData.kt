/*
 * Holds followed and recommended entries, both defaulting to empty lists.
 */
package com.melrotix.shotshort.home.model.bean

data class ConnectData (
    val follow: List<Follow> = emptyList(),
    val recommend: List<Follow> = emptyList()
)
