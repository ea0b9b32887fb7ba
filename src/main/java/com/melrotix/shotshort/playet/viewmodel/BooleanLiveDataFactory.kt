/*
 * Each invocation builds a new, empty MutableLiveData<Boolean> with no initial value, for use
 * wherever a no-argument factory is expected.
 */
package com.melrotix.shotshort.playet.viewmodel

import androidx.lifecycle.MutableLiveData

private object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
