package com.teldeto.alldownloadvideos.utils

/**
 * Qualifier names of the injected Glide request options.
 */
object AppConstants {
    const val REQUEST_OPTIONS_RESIZE = "request_options_resize"
    const val REQUEST_OPTIONS_PLACEHOLDER = "request_options_placeholder"
}
