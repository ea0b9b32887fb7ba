/*
 * Each call returns a new, empty MutableLiveData<Int> with no initial value.
 */
package com.melrotix.shotshort.playet.viewmodel

import androidx.lifecycle.MutableLiveData

private object IntLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
