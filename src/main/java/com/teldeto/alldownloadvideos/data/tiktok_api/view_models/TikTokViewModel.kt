/*
 * View model that pairs its TikRepo with a mutable UI state flow, which starts at IdleState.
 */
package com.teldeto.alldownloadvideos.data.tiktok_api.view_models

import androidx.lifecycle.ViewModel
import com.teldeto.alldownloadvideos.data.tiktok_api.repo.TikRepo
import com.teldeto.alldownloadvideos.utils.UiStates
import kotlinx.coroutines.flow.MutableStateFlow

class TikTokViewModel(val repo: TikRepo): ViewModel() {
    /**
     * The flow is public and mutable, so any holder can set the state; nothing in this class
     * changes it.
     */
    val state = MutableStateFlow<UiStates>(UiStates.IdleState)

}
