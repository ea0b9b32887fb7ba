/*
 * Each call returns a new MutableLiveData of Boolean that holds no value yet.
 */
package com.melrotix.shotshort.home.viewmodel

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
