/*
 * Dispatches clicks for a sound toggle view, several activities and three fragments, selecting the
 * branch from kind and casting target to that branch's type. Most branches forward to one method
 * on the target. The share branch builds content URIs, and the PIN branch reads v.id so that one
 * listener instance can serve the back key and all ten digit keys. A mismatch between kind and
 * target type throws ClassCastException on click, and any kind without a branch falls through to
 * ComponentGridView.a.
 */
package app.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import analytics.AnalyticsLogger
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.AllVideosActivity
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.activities.WaSliceDetailActivity
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity
import com.teldeto.alldownloadvideos.ui.fragments.LocalVideosFragment
import com.teldeto.alldownloadvideos.ui.fragments.OpenSettingsCallback
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment2
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.PermissionDialogRunnable
import java.io.File

/**
 * Click listener that picks its action by [kind] and applies it to [target].
 */
class DispatchClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                SoundImageView.b(target as SoundImageView, v)
            }
            3 -> {
                val a = target as AllVideosActivity
                BaseStoragePermissionActivity.requestPermission(a, true, 10)
            }
            4 -> {
                val a = target as ExoPlayerActivity
                // When exoPlayerHelper is null the click is ignored.
                a.exoPlayerHelper?.handleClick(a.activityContext)
            }
            5 -> {
                val p = target as PrivateFolderActivity
                p.trackBackPress(false)
            }
            6 -> {
                val a = target as WaSliceDetailActivity
                val defaultState = WaSliceDetailActivity.DEFAULT_STATE
                // Any exception from logging, URI building or sharing lands in the catch and shows
                // a generic error toast; for example, getUriForFile throws
                // IllegalArgumentException for a path outside the provider's configured roots.
                try {
                    AnalyticsLogger.logEvent("split_detail_share_click")
                    // With no adapter nothing is shared and no toast appears.
                    if (a.sliceAdapter != null) {
                        // The authority must match the provider declared in the manifest; a
                        // package named a.b gives a.b.provider.
                        val authority = a.activityContext.applicationContext.packageName + ".provider"
                        // Shares every selected item through the app's FileProvider
                        val uris = java.util.ArrayList<Uri>().apply {
                            // Only items with isActive set are added, in adapter order; if none
                            // are active, an empty list still goes to shareFiles.
                            for (video in a.sliceAdapter.items) if (video.isActive) add(
                                FileProvider.getUriForFile(
                                    a.activityContext,
                                    authority,
                                    File(video.path)
                                )
                            )
                        }
                        MediaUtils.shareFiles(a.activityContext, uris)
                    }
                } catch (_: Exception) {
                    MediaUtils.showCustomToast(a.activityContext, R.string.error_msg)
                }
            }
            7 -> {
                val f = target as LocalVideosFragment
                val dialogHelper = f.dialogUtils
                val activity = f.hostActivity
                val callback = OpenSettingsCallback(f)
                // runOnUiThread posts the dialog so it is built on the main thread, and
                // OpenSettingsCallback is given the fragment.
                activity.runOnUiThread(PermissionDialogRunnable(dialogHelper, activity, 2, 1, callback))
            }
            8 -> {
                val f = target as SettingsFragment
                AnalyticsLogger.logEvent("setting_howto_downld_click")
                f.startActivity(Intent(f.hostActivity, TutorialSettingsActivity::class.java))
            }
            9 -> {
                val pf = target as SetPinFragment2
                // The !! throws NullPointerException if binding is null at click time.
                val b = pf.binding!!
                val first = b.firstNameInput
                val last = b.lastNameInput
                val email = b.emailInput
                val phone = b.phoneInput
                when (v.id) {
                    // Back key clears the last filled field
                    R.id.back-> {
                        // Fields are checked from phone back to first name, and only the first
                        // non-blank one is cleared: with first and last filled and email and phone
                        // empty, one press clears last. A field holding only spaces counts as
                        // empty and is skipped.
                        when {
                            phone.text.toString().trim().isNotEmpty() -> phone.setText("")
                            email.text.toString().trim().isNotEmpty() -> email.setText("")
                            last.text.toString().trim().isNotEmpty() -> last.setText("")
                            first.text.toString().trim().isNotEmpty() -> first.setText("")
                        }
                    }
                    // Each digit key is matched by its view id, from jobTitle giving 0 through
                    // spaceSeperator giving 9; ids outside this list fall through and do nothing.
                    R.id.jobTitle -> pf.fillPinDigit(0)
                    R.id.key_period -> pf.fillPinDigit(1)
                    R.id.title -> pf.fillPinDigit(2)
                    R.id.saved_passwords -> pf.fillPinDigit(3)
                    R.id.biometrics -> pf.fillPinDigit(4)
                    R.id.check_mayso_pro -> pf.fillPinDigit(5)
                    R.id.card_name -> pf.fillPinDigit(6)
                    R.id.email_2 -> pf.fillPinDigit(7)
                    R.id.delete_account -> pf.fillPinDigit(8)
                    R.id.spaceSeperator -> pf.fillPinDigit(9)
                }
            }
            else -> ComponentGridView.a(target as ComponentGridView, v)
        }
    }
}
