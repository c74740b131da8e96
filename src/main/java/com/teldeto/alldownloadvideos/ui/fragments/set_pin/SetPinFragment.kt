/*
 * Shows the security-answer screen and wires its submit button to PinSaveClickListener.
 * onViewCreated copies the fragment arguments into Ref holders that the listener, and later
 * DeleteFileCallback, read when they run. The fragment also owns deleteRequestLauncher, which
 * DeleteFileCallback uses for the system delete request. It also holds the injected dispatchers
 * that are passed to MediaUtils.moveToPrivateFolder. The view binding lives only from onCreateView
 * to onDestroyView.
 */
package com.teldeto.alldownloadvideos.ui.fragments.set_pin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ads.AdConfig
import ads.nativead.AdSize2
import ads.nativead.BaseNativeAdFragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.TextInputBinding
import com.teldeto.alldownloadvideos.ui.activities.ActivityClickListener3
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

@AndroidEntryPoint
class SetPinFragment : SetPinComponentFragment() {

    private var binding: TextInputBinding? = null

    @Inject
    lateinit var mainCoroutineDispatcher: MainCoroutineDispatcher

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    /**
     * Registered in a property initializer, that is, during construction, which the Activity
     * Result API requires to happen before the fragment is created.
     */
    val deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) {
            // A cancelled or denied request changes nothing and leaves this screen open.
            if (it.resultCode == Activity.RESULT_OK) {
                pref.setLastScreenOpenTime(System.currentTimeMillis() - 7000)
                // The system deleted the original, as a direct delete would have: the folder opens.
                startActivity(Intent(hostActivity, PrivateFolderActivity::class.java))
                hostActivity.finish()
            }

        }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = TextInputBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no reference to a destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The defaults of empty strings and data type 7 hold only when the fragment has no
        // arguments.
        val enteredPin = Ref.ObjectRef<String>()
        enteredPin.element = ""
        val itemPath = Ref.ObjectRef<String>()
        itemPath.element = ""
        val itemId = Ref.ObjectRef<String>()
        itemId.element = ""
        val dataType = Ref.IntRef()
        dataType.element = 7
        arguments?.let {
            enteredPin.element = it.getString("enteredPin", "")
            itemPath.element = it.getString("itemPath", "")
            itemId.element = it.getString("itemId", "")
            // Once a bundle exists, a missing data_type reads as 0, not 7, while missing strings
            // fall back to "".
            dataType.element = it.getInt("data_type")
        }
        val binding = binding!!
        binding.apply {
            binding.imageView.setOnClickListener(
                ActivityClickListener3(
                    this@SetPinFragment, 4
                )
            )
            val editText = inputField
            // Focus and keyboard come up so the answer can be typed at once.
            editText.requestFocus()
            inputController.showKeyboard(editText)
            submitButton.setOnClickListener(
                PinSaveClickListener(
                    binding, this@SetPinFragment, enteredPin, itemPath, dataType, itemId
                )
            )
        }
        // Shown only when AdConfig.showNativeOnHome is set. The final lambda hides the ad
        // container and does nothing if the binding is already cleared.
        if (AdConfig.showNativeOnHome) {
            BaseNativeAdFragment.setupAd(
                this@SetPinFragment,
                "NATIVE_KEY_FOR_SECURITY",
                this.binding!!.containerLayout,
                AdSize2.NATIVE_SMALL,
                "security",
                { this.binding?.containerLayout?.visibility = View.GONE })
        }
    }

}
