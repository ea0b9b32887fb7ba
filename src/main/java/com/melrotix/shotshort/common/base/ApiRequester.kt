/*
 * Open base class whose requestData lets subclasses run suspending network calls and get the
 * ResponseData back only on success, so callers deal with failures as a thrown ServerException
 * carrying the server's code and msg.
 */
package com.melrotix.shotshort.common.base

import com.draledor.base.network.error.ServerException
import com.melrotix.shotshort.common.model.ResponseData
import com.melrotix.shotshort.common.util.Logger2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class ApiRequester {
    // Runs the call on the IO dispatcher; a non-zero response code becomes a ServerException.
    suspend fun <T> requestData(call: suspend () -> ResponseData<out T>): ResponseData<out T> {
        val data = withContext(Dispatchers.IO) {
            call()
        }
        // Only zero counts as success; any other code, for example 5, is logged with its msg
        // before the throw.
        if (data.code != 0) {
            Logger2.instance.logDebugTagged(
                "OtherException", "Exception  " + data.msg + " "
            )
            throw ServerException(data.code, data.msg)
        }
        return data
    }
}
