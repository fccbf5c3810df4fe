/*
 * Holds one injectable ViewModel exposing a LiveData whose initial value is the fixed string
 * "test".
 */
package com.cyvavia.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class TestViewModel @Inject constructor() : ViewModel() {

    val allSnapshots: LiveData<String> = MutableLiveData("test")

}
