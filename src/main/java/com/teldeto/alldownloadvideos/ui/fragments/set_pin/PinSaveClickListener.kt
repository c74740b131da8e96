/*
 * Handles the submit button of SetPinFragment in two modes, chosen by pref.isKeySetForPrivate. On
 * first setup it saves the PIN handed in from the previous screen, and the typed text as the
 * security answer. It then either opens the private folder or, when an item path was passed, shows
 * a loading dialog and moves that item with DeleteFileCallback as the completion step. Once a key
 * exists, the typed text is checked against the saved answer, and a match opens SetPinFragment2
 * for a PIN reset. The Ref holders are the same objects SetPinFragment filled from its arguments.
 */
package com.teldeto.alldownloadvideos.ui.fragments.set_pin

import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.TextInputBinding
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import com.teldeto.alldownloadvideos.utils.MediaUtils
import java.io.File
import kotlin.jvm.internal.Ref

class PinSaveClickListener(
    private val binding: TextInputBinding,
    private val fragment: SetPinFragment,
    private val enteredPin: Ref.ObjectRef<String>,
    private val itemPath: Ref.ObjectRef<String>,
    private val dataType: Ref.IntRef,
    private val itemId: Ref.ObjectRef<String>
) : View.OnClickListener{
    override fun onClick(view: View?) {
        val editText = binding.inputField
        // Trimmed, so an answer of only spaces counts as empty, and outer spaces are neither saved
        // nor compared.
        val enteredQuestion = editText.text.toString().trim()

        if (enteredQuestion.isNotEmpty()) {
            if (!fragment.pref.isKeySetForPrivate) {
                AnalyticsLogger.logEvent("private_folder_setted")
                fragment.pref.preferences.edit().putBoolean("isKeySetForPrivate", true).apply()
                fragment.pref.preferences.edit().putString("privateFolderKey", enteredPin.element).apply()
                fragment.pref.preferences.edit().putString("securityQuestion", enteredQuestion).apply()
                // An empty path means no item was handed over, so setup ends by opening the
                // folder.
                if (itemPath.element == "") {
                    fragment.startActivity(Intent(fragment.hostActivity, PrivateFolderActivity::class.java))
                    fragment.hostActivity.finish()
                    return
                }
                val file = File(itemPath.element)
                val loadingMessage = fragment.hostActivity.getString(R.string.deleting_video)
                fragment.dialogUtils.showLoadingDialog(fragment.hostActivity, loadingMessage)
                MediaUtils.moveToPrivateFolder(
                    activity = fragment.hostActivity,
                    lifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope,
                    mainCoroutineDispatcher = fragment.mainCoroutineDispatcher,
                    coroutineDispatcher = fragment.coroutineDispatcher,
                    mediaFile = file,
                    dataType = dataType.element,
                    onTaskCompletion = DeleteFileCallback(file, fragment, itemId)
                )
            } else {
                // The empty default can never match, because the answer reaching this line is
                // non-empty.
                val securityQuestion = fragment.pref.preferences.getString("securityQuestion", "")!!
                // Exact, case-sensitive match: a saved "Paris" rejects "paris".
                if (enteredQuestion == securityQuestion) {
                    val fragmentTransaction = fragment.requireActivity().supportFragmentManager
                    val setPinFragment = SetPinFragment2()
                    // No item travels on: the strings are empty and data_type is -1, with
                    // isForReset set.
                    val bundle = Bundle().apply {
                        putBoolean("isForEnterPin", true)
                        putString("enteredPin", "")
                        putString("itemPath", "")
                        putString("itemId", "")
                        putInt("data_type", -1)
                        putBoolean("isForReset", true)
                    }
                    setPinFragment.arguments = bundle
                    MediaUtils.replaceFragment(fragmentTransaction, setPinFragment, R.id.main)
                } else {
                    editText.error = fragment.getString(R.string.incorrect_answer)
                }
            }
        } else {
            editText.error = fragment.getString(R.string.please_enter_answer)
        }
    }
}
