/*
 * Checks connectivity and, when offline, shows a no-internet dialog whose instance is stored in
 * the shared DialogHelper.alertDialog. isOnline reads the active network's capabilities.
 * showNoInternetDialog and checkConnection both return that answer and build the dialog only when
 * it is false. The dialog's done button goes through DialogHelper.ConfirmClickListener with an
 * OpenWifiSettingsAction, and its close icon goes through a WebViewActionClickListener.
 */
package com.teldeto.alldownloadvideos.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.teldeto.alldownloadvideos.databinding.LayoutReliableErrorMkBinding
import com.teldeto.alldownloadvideos.ui.activities.web_views.WebViewActionClickListener
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkHelper @Inject constructor(application: Context) {

    val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * onCancel, not onConfirm, opens the system Wi-Fi settings. The intent starts only when some
     * activity resolves it, and failures are ignored.
     */
    class OpenWifiSettingsAction (private val activity: Activity) : DialogCallback {
        override fun onConfirm() {}

        override fun onCancel() {
            try {
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            } catch (ignored: Exception) {

            }
        }
    }

    fun showNoInternetDialog(mContext: Activity, dialogHelper: DialogHelper): Boolean {
        val isOnline = isOnline()
        if (isOnline.not()) {

            val wifiCallback = OpenWifiSettingsAction(mContext)

            // A dialog already showing in this DialogHelper is dismissed first, because the field
            // is about to be replaced by the new one.
            if (dialogHelper.alertDialog?.isShowing == true) {
                DialogHelper.dismissAlertDialog(mContext, dialogHelper.alertDialog)
            }

            var builder: AlertDialog.Builder? = null
            val dialogBinding = LayoutReliableErrorMkBinding.inflate(mContext.layoutInflater)
            builder = AlertDialog.Builder(mContext)
            builder.setView(dialogBinding.root)
            builder.setCancelable(true)
            // Overwrites the shared reference, so later dismiss calls act on this dialog.
            dialogHelper.alertDialog = builder.create()

            dialogBinding.apply {
                mBtnReliableErrorDone.setOnClickListener(DialogHelper.ConfirmClickListener(dialogHelper,mContext,wifiCallback))
                mImgClose.setOnClickListener(WebViewActionClickListener(3,dialogHelper,mContext))
            }

            if (dialogHelper.alertDialog != null) {
                // A transparent window background leaves only the inflated layout visible.
                dialogHelper.alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // The dialog is shown only while the activity is alive and the dialog is not
                // already showing.
                if (dialogHelper.alertDialog?.isShowing?.not() == true && !mContext.isFinishing && !mContext.isDestroyed) {
                    dialogHelper.alertDialog?.show()
                }
            }
            // false means offline and the dialog was requested; true means online and nothing was
            // shown.
            return false
        }
        return true
    }

    /** True when online; otherwise the no-internet dialog shows and the answer is false. */
    fun checkConnection(activity: Activity, dialogHelper: DialogHelper): Boolean {
        // On the offline path, isOnline is evaluated again inside showNoInternetDialog, so
        // connectivity is read twice.
        if (isOnline()) return true
        showNoInternetDialog(activity, dialogHelper)
        return false
    }

    /**
     * Online means the active network reports NET_CAPABILITY_INTERNET. No active network, no
     * capabilities or any exception all give false.
     */
    fun isOnline(): Boolean{
        try {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (ignored: Exception) {
        }

        return  false
    }


}
