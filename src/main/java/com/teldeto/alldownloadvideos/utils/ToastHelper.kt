package com.teldeto.alldownloadvideos.utils

import android.content.Context

/**
 * Toasts of string resources, through the app's crash-safe toast.
 */
object ToastHelper {
    fun showToast(context: Context, resId: Int) {
        MediaUtils.showCustomToast(context, resId)
    }
}
