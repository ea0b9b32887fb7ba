/*
 * Fixed page and button names for the search screen's reports. searchPage and searchButton hold
 * the same text, so only the report field that carries them tells them apart.
 */
package com.melrotix.shotshort.home.util

/**
 * Page and button level labels of the search screen, as sent in its page and button reports.
 */
object SearchLabels {
    const val searchPage = "Search"
    const val searchResultPage = "Search result"
    const val searchEmptyPage = "Search empty"
    const val similarList = "You may also like"
    const val popularSearches = "Popular searches"
    const val mostPopular = "Most popular"
    const val searchButton = "Search"
}
