/*
 * Keeps one shared loading dialog in AdDialogs.loadingDialog and shows it over an activity.
 * createLoadingDialog inflates the loading layout, checks that its three child views exist, and
 * stores a non-cancelable full-screen dialog. showLoadingDialog rebuilds a dialog tied to another
 * activity when it can be replaced, then shows it if the activity is alive and the dialog is not
 * already showing. createLoadingDialog must run first, because showLoadingDialog does nothing
 * while the field is null.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.teldeto.alldownloadvideos.R

object AdDialogs {
    const val defaultStateFlag: Int = 0
    const val defaultModeFlag: Int = 0

    /**
     * Shared by every activity; it stays null until createLoadingDialog builds a dialog, and
     * showLoadingDialog clears it before a rebuild.
     */
    @JvmField
    var loadingDialog: AlertDialog? = null


    fun showLoadingDialog(activity: Activity?) = ads.showLoadingDialog(activity)

    fun createLoadingDialog(activity: Activity) = ads.createLoadingDialog(activity)
}

/**
 * Follows baseContext through the ContextWrapper chain until it finds an Activity, and returns
 * null if the chain ends without one.
 */
private fun loadingDialogActivity(dialog: AlertDialog): Activity? {
    var context: Context? = dialog.context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun showLoadingDialog(activity: Activity?) {
    // A dialog built for another activity is rebuilt for this one when it can be replaced.
    val existing = AdDialogs.loadingDialog
    if (existing != null && activity != null && !activity.isFinishing && !activity.isDestroyed) {
        val owner = loadingDialogActivity(existing)
        // A dialog that is showing on another activity that still exists is kept, and the check
        // below then does not show it again.
        if (owner !== activity && (!existing.isShowing || owner == null || owner.isDestroyed)) {
            // Clearing the field first is required, because createLoadingDialog only stores a new
            // dialog when the field is null.
            AdDialogs.loadingDialog = null
            createLoadingDialog(activity)
        }
    }
    if (AdDialogs.loadingDialog != null && activity != null && !activity.isFinishing && !activity.isDestroyed && !AdDialogs.loadingDialog?.isShowing!!) {
        AdDialogs.loadingDialog?.show()
    }
}

fun createLoadingDialog(activity: Activity) {
    // If a dialog exists but is hidden, the layout is still inflated and checked, but the stored
    // dialog is kept because of the null check further down.
    if (AdDialogs.loadingDialog == null || !AdDialogs.loadingDialog!!.isShowing) {
        val builder = AlertDialog.Builder(activity)
        val inflate = LayoutInflater.from(activity).inflate(R.layout.layout_loading_dialog, null, false)
        val root = inflate as CardView
        // The layout must hold its progress indicator, container and text views.
        var missingId = 2131362696
        // missingId moves forward before each lookup, so when a lookup fails it holds the ID of
        // the view that was not found.
        if (ViewBindings.findChildViewById<LinearProgressIndicator>(inflate, 2131362696) != null) {
            missingId = 2131362830
            if (ViewBindings.findChildViewById<LinearLayout>(inflate, 2131362830) != null) {
                missingId = 2131363076
                if (ViewBindings.findChildViewById<TextView>(inflate, 2131363076) != null) {
                    builder.setView(root)
                    if (AdDialogs.loadingDialog == null) {
                        AdDialogs.loadingDialog = builder.create().also { dialog ->
                            dialog.setCancelable(false)
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                            val window = dialog.window
                            // -1 is MATCH_PARENT, so the dialog window fills the full width and
                            // height.
                            window?.setLayout(-1, -1)
                        }
                    }
                    return
                }
            }
        }
        val resourceName = inflate.resources.getResourceName(missingId)
        // Fails loudly with the resource name of the first missing view instead of returning
        // without a dialog.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
