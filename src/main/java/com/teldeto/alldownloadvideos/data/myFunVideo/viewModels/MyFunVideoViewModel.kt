/*
 * Wraps a MyFunVideoRepo in an Android ViewModel that keeps the repo private.
 */
package com.teldeto.alldownloadvideos.data.myFunVideo.viewModels

import androidx.lifecycle.ViewModel
import com.teldeto.alldownloadvideos.data.myFunVideo.repo.MyFunVideoRepo

class MyFunVideoViewModel(private val repo: MyFunVideoRepo):ViewModel()
