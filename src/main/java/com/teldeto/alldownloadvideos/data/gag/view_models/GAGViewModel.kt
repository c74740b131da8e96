package com.teldeto.alldownloadvideos.data.gag.view_models

import androidx.lifecycle.ViewModel
import com.teldeto.alldownloadvideos.data.gag.repo.GagRepo

/**
 * Declares no members; repo is reachable only inside this class.
 */
class GAGViewModel(private val repo: GagRepo) : ViewModel()
