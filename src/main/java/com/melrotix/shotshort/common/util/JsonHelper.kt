/*
 * Gson writes the fields of cls rather than those of the object's runtime class, so fields that
 * only a subclass has are left out.
 */
package com.melrotix.shotshort.common.util

import com.hjq.gson.factory.GsonFactory

/**
 * Serializes an object as the given type with the app's shared Gson.
 */
object JsonHelper {
    fun toJson(obj: Any, cls: Class<*>): String = GsonFactory.getSingletonGson().toJson(obj, cls)
}
