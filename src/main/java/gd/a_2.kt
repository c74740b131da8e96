package gd

import androidx.lifecycle.ViewModel

/**
 * The billing view model of the Hilt view-model map (DaggerViewModelFactory branch 6). The factory keeps the
 * premium flow hot in this model's viewModelScope; the model itself declares nothing else.
 */
class a_2 : ViewModel()
