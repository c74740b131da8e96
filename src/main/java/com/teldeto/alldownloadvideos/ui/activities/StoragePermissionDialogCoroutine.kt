/*
 * Replaces any open dialog on the host with a permission popup. It first closes the bottom sheet,
 * then dismisses any alert that is still showing, builds a new AlertDialog from
 * AppPermissionPopupBinding and stores it in the shared dialogUtils field. The dialog is shown
 * only while the activity is alive. Because it touches views, WaSliceStoragePermissionCoroutine
 * calls it on the main dispatcher.
 */
package com.teldeto.alldownloadvideos.ui.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.teldeto.alldownloadvideos.databinding.AppPermissionPopupBinding
import com.teldeto.alldownloadvideos.downloadManager.ClickHandler
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.DialogHelper

class StoragePermissionDialogCoroutine(private val host: WaSliceDetailActivity) {
    fun run(
    ) {
        host.dialogUtils.dismissBottomSheet(host.activityContext)
        val partyParrot = host.pref

        val deleteDialog = host.dialogUtils
        val context = host.activityContext

        // Dismissing before the field is overwritten at assignment keeps an earlier dialog from
        // staying on screen with no reference left to close it.
        if (deleteDialog.alertDialog != null && deleteDialog.alertDialog!!.isShowing) {
            DialogHelper.dismissAlertDialog(context, deleteDialog.alertDialog)
        }
        val layoutInflaterAndroid = context.layoutInflater
        val binding =
            AppPermissionPopupBinding.inflate(
                layoutInflaterAndroid
            )

        val mView: View = binding.root
        val alertDialogBuilder = AlertDialog.Builder(context)
        alertDialogBuilder.setView(mView)
        alertDialogBuilder.setCancelable(true)

        deleteDialog.alertDialog = alertDialogBuilder.create()

        // The back button's handler receives the dialogUtils object, not the dialog, so it acts on
        // whatever dialog the field holds when clicked.
        binding.imgBack.setOnClickListener(ClickHandler(6, deleteDialog, context))
        if (deleteDialog.alertDialog != null) {
            val width = deleteDialog.alertDialog!!.window

            width?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!deleteDialog.alertDialog!!.isShowing) {
                // On a finishing or destroyed activity the dialog is still created and stored, but
                // it is never shown.
                if (!context.isFinishing && !context.isDestroyed) {
                    deleteDialog.alertDialog!!.show()
                }
            }
        }
    }
}
