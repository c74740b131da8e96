package androidx.compose.ui.graphics.colorspace

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.utils.AppState

/**
 * Result callbacks of SettingsFragment's launchers (shrunk names kept, as the fragment names them).
 * A screen that answers RESULT_OK with "recreate" (LanguageActivity does) is passed on by the
 * settings screen's own finishWithResult, so the screen below is recreated too.
 */
private fun SettingsFragment.passOnRecreate(result: ActivityResult) {
    val data = result.data
    if (result.resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("recreate", false)) {
        finishWithResult(data.getBooleanExtra("isForTheme", false))
    }
}

/** restartLauncher; [kind] is the shrunk lambda's case number. */
class n_2(private val fragment: SettingsFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = fragment.passOnRecreate(result)
}

/** themeLauncher (the language screen); [kind] is the shrunk lambda's case number. */
class i_2(private val fragment: SettingsFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) = fragment.passOnRecreate(result)
}

/** purchaseLauncher: back from the purchase screen, the go-premium row follows the purchase state. */
class c_2(private val fragment: SettingsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        AppState.setVisibleOrGone(fragment.binding.optionsList, !fragment.pref.isAppPurchased())
    }
}
