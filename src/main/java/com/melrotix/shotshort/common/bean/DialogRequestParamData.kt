/*
 * Pairs a page tag with string parameters, which start as an empty mutable map.
 */
package com.melrotix.shotshort.common.bean

import java.util.HashMap

data class DialogRequestParamData(
    var pageTag:String,
    var param:HashMap<String,String> = hashMapOf()
) {
}
