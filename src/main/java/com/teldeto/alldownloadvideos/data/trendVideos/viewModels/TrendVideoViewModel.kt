package com.teldeto.alldownloadvideos.data.trendVideos.viewModels

import androidx.lifecycle.ViewModel
import com.teldeto.alldownloadvideos.data.trendVideos.repo.TrendVideoRepo

/**
 * Only holds the repository; it exposes no state of its own.
 */
class TrendVideoViewModel(val repo: TrendVideoRepo) : ViewModel() {

}
