/*
 * Drives a four-digit PIN screen for the private folder, in three modes: checking the saved PIN,
 * taking a new PIN, and confirming it. Keypad rows carry a digit in their first child's tag, and a
 * tap places that digit in the first of four empty input fields. A text watcher on the fourth
 * field runs the check once it is filled. Depending on the argument flags and whether a key is
 * already saved, a match opens PrivateFolderActivity, hands off to a confirm screen or
 * SetPinFragment, or saves the new key and closes the host. A mismatch clears all four fields.
 */
package com.teldeto.alldownloadvideos.ui.fragments.set_pin

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import ads.AdConfig
import analytics.AnalyticsLogger
import ads.banner.BannerAdScreen.Companion.setupBanner
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.MediaUtils.replaceFragment
import com.teldeto.alldownloadvideos.utils.MediaUtils.showCustomToast
import app.binding.EditProfileBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("UNUSED_PARAMETER")
class SetPinFragment2 : SetPin2ComponentFragment() {

    /**
     * These flags and enteredPin come from the arguments. isForEnterPin marks the first entry of a
     * new PIN, and enteredPin holds that PIN while this screen confirms it.
     */
    var isForReset = false
    var isForEnterPin = false
    var enteredPin = ""

    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! below assumes the
     * view is alive.
     */
    var binding: EditProfileBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = EditProfileBinding.inflate(layoutInflater)
        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * These values are only carried through to the next fragment's arguments. dataType stays 7
     * only when there are no arguments at all.
     */
    private var itemPath = ""
    private var itemId = ""
    private var dataType = 7

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            itemPath = bundle.getString("itemPath", "")
            itemId = bundle.getString("itemId", "")
            // With a bundle present but no "data_type" key, getInt returns 0, not the field's
            // default of 7.
            dataType = bundle.getInt("data_type")
            isForEnterPin = bundle.getBoolean("isForEnterPin", false)
            isForReset = bundle.getBoolean("isForReset", false)
            if (isForEnterPin) {
                binding!!.saveLabelText.text = getString(R.string.enter_pin)
            } else {
                // Only the confirm step reads a previously entered PIN. The first entry starts
                // with enteredPin empty.
                enteredPin = bundle.getString("enteredPin", "")
                binding!!.saveLabelText.text = getString(R.string.set_pin_title)
            }
        }

        val bindingg = binding!!

        val hideImage = bindingg.cancelLabelText
        val title = bindingg.errorText

        setupBanner(
            this,
            "KEY_FOR_PIN_BANNER",
            AdConfig.showBannerOnDownload,
            bindingg.formLayout,
            "pin_fragment"
        )
        bindingg
            .cameraImage
            .setOnClickListener {
                requireActivity().onBackPressed()
            }

        // With a key already saved and no reset, this screen verifies the saved PIN, and the extra
        // hide button also backs out.
        if (pref.isKeySetForPrivate && !isForReset) {
            title.text = getString(R.string.enter_pin_title)
            AppState.setVisibleOrGone(hideImage, true)
            hideImage.setOnClickListener { requireActivity().onBackPressed() }
        } else if (pref.isKeySetForPrivate && isForReset) {
            title.text = getString(R.string.old_pin)
        }

        // Each row's first child holds its digit in its tag, which keypadClickAction parses.
        bindingg.genderRow.setOnClickListener(keypadClickListener)
        bindingg.birthRow.setOnClickListener(keypadClickListener)
        bindingg.countryRow.setOnClickListener(keypadClickListener)
        bindingg.cityRow.setOnClickListener(keypadClickListener)
        bindingg.addressRow.setOnClickListener(keypadClickListener)
        bindingg.zipRow.setOnClickListener(keypadClickListener)
        bindingg.languageRow.setOnClickListener(keypadClickListener)
        bindingg.timezoneRow.setOnClickListener(keypadClickListener)
        bindingg.notificationRow.setOnClickListener(keypadClickListener)
        bindingg.privacyRow.setOnClickListener(keypadClickListener)
        bindingg.avatarImage.setOnClickListener(keypadClickListener)
        // Watching only the last field means the check runs once, after all four digits are in,
        // because fillPinDigit fills the fields in order.
        binding?.phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                val enteredPinString = editable.toString().trim()
                // Clearing the fields after a wrong PIN sets this field to empty and fires the
                // watcher again. This early return stops that from counting as an attempt.
                if (enteredPinString.length <= 0) {
                    return
                }
                // Verify mode: the fields are joined in order, so taps 1, 2, 3, 4 give "1234",
                // which is compared to the stored "privateFolderKey".
                if (pref.isKeySetForPrivate && !isForReset) {
                    val pin = bindingg.firstNameInput.text.toString().trim() +
                            bindingg.lastNameInput.text.toString().trim() +
                            bindingg.emailInput.text.toString().trim() +
                            bindingg.phoneInput.text.toString().trim()

                    val savedPin = pref.preferences.getString("privateFolderKey", "")!!

                    if (pin == savedPin) {
                        // The host is finished after starting the folder, so back does not return
                        // to the PIN screen.
                        startActivity(Intent(hostActivity, PrivateFolderActivity::class.java))
                        hostActivity.finish()
                    } else {
                        showCustomToast(hostActivity, R.string.wrong_pin)
                        bindingg.firstNameInput.setText("")
                        bindingg.lastNameInput.setText("")
                        bindingg.emailInput.setText("")
                        bindingg.phoneInput.setText("")
                    }
                    return
                }
                // First entry of a new PIN: the same screen is shown again in confirm mode,
                // carrying the typed PIN as enteredPin.
                if (isForEnterPin) {
                    val pin = StringBuilder(bindingg.firstNameInput.text.toString())
                    pin.append(bindingg.lastNameInput.text.toString())
                    pin.append(bindingg.emailInput.text.toString())
                    pin.append(bindingg.phoneInput.text.toString())
                    // Tied to the view's lifecycle, so the delayed swap is cancelled if the view
                    // is destroyed within the 500 ms.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(500L)
                        val fm = requireActivity().supportFragmentManager
                        val fragment = SetPinFragment2()
                        val args = Bundle()
                        args.putBoolean("isForEnterPin", false)
                        args.putString("enteredPin", pin.toString())
                        args.putString("itemPath", itemPath)
                        args.putString("itemId", itemId)
                        args.putInt("data_type", dataType)
                        // isForReset is set so that the confirm screen skips the verify branch
                        // above even when a key is already saved.
                        args.putBoolean("isForReset", true)
                        fragment.arguments = args
                        replaceFragment(fm, fragment, R.id.main)
                    }
                } else {
                    // Confirm mode: for example, a first entry of "1234" followed by confirm taps
                    // 1, 2, 3, 5 gives "1235", which does not match and falls to the wrong-PIN
                    // path.
                    val pin = bindingg.firstNameInput.text.toString() + bindingg.lastNameInput.text.toString() +
                            bindingg.emailInput.text.toString() + bindingg.phoneInput.text.toString()
                    if (enteredPin == pin) {
                        // With a key already saved, a match replaces it and closes the host.
                        // Without one, setup continues in SetPinFragment (security question) with the same
                        // arguments.
                        if (pref.isKeySetForPrivate) {
                            val key = enteredPin
                            val editor = pref.preferences.edit()
                            // The new PIN overwrites the stored key with apply, which writes in
                            // the background.
                            editor.putString("privateFolderKey", key)
                            editor.apply()
                            hostActivity.finish()
                            AnalyticsLogger.logEvent("pass_changed")
                            showCustomToast(hostActivity, R.string.pin_changed_sucessfully)
                        } else {
                            val fm = requireActivity().supportFragmentManager
                            val fragment = SetPinFragment()
                            val args = Bundle()
                            args.putString("enteredPin", enteredPin)
                            args.putString("itemPath", itemPath)
                            args.putString("itemId", itemId)
                            args.putInt("data_type", dataType)
                            fragment.arguments = args
                            replaceFragment(fm, fragment, R.id.main)
                        }
                    } else {
                        // On a mismatch, enteredPin is kept, so the user can retry the
                        // confirmation without retyping the first entry.
                        showCustomToast(hostActivity, R.string.wrong_pin)
                        bindingg.firstNameInput.setText("")
                        bindingg.lastNameInput.setText("")
                        bindingg.emailInput.setText("")
                        bindingg.phoneInput.setText("")
                    }
                }
            }
        }
        )
    }

    /**
     * Puts the digit in the first field whose trimmed text is empty. Once all four hold a digit,
     * further taps change nothing until the fields are cleared.
     */
    fun fillPinDigit(digit: Int) {
        val thirdDigit = binding!!.emailInput
        val fourthDigit = binding!!.phoneInput
        val secondDigit = binding!!.lastNameInput
        val firstDigit = binding!!.firstNameInput

        if (firstDigit.text.toString()
                .trim().isEmpty()
        ) {
            firstDigit.setText(digit.toString())
        } else if (secondDigit.text.toString()
                .trim().isEmpty()
        ) {
            secondDigit.setText(digit.toString())
        } else if (thirdDigit.text.toString()
                .trim().isEmpty()
        ) {
            thirdDigit.setText(digit.toString())
        } else if (fourthDigit.text.toString()
                .trim().isEmpty()
        ) {
            fourthDigit.setText(digit.toString())
        }
    }

    /**
     * The same listener serves every keypad row and the avatar image, and keypadClickAction tells
     * them apart by view id.
     */
    private val keypadClickListener = View.OnClickListener {
        keypadClickAction(it)
    }

    /**
     * The view id picks where the digit comes from. Ids matching neither branch, such as the
     * avatar image's, fall through the when and do nothing.
     */
    private fun keypadClickAction(v: View?) {
        when (v!!.id) {
           R.id.email_input,
           R.id.first_name_input,
           R.id.last_name_input,
           R.id.phone_input -> fillPinDigit((v as TextView).text.toString().toInt())
           // A row's digit is its first child's tag as text. A missing tag or a non-numeric tag
           // makes toString or toInt throw.
           R.id.genderRow,R.id.birthRow,R.id.countryRow,R.id.cityRow,R.id.addressRow,R.id.zipRow,R.id.languageRow,R.id.timezoneRow,R.id.notificationRow,R.id.privacyRow -> fillPinDigit((v as RelativeLayout).getChildAt(0).tag.toString().toInt())
        }
    }
}
