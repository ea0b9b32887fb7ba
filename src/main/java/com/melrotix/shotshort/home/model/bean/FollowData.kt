/*
 * Holds two nullable BookData lists, follow and recommend, both null until assigned.
 */
package com.melrotix.shotshort.home.model.bean

class FollowData {
    var follow: List<BookData>? = null
    var recommend: List<BookData>? = null
}
