/*
 * Builds the feedback form by binding its views by hand, giving each checkbox and clickable view a
 * listener, and sending the collected text as a mailto intent. The listeners share state with the
 * fragment through its public fields selectedOptions, isChecked and emailBody. onViewCreated needs
 * the binding made in onCreateView. sendEmail ends by clearing the input and calling the host
 * activity's DoneCallback after a short delay.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import analytics.AnalyticsLogger
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.binding.CheckBoxFormBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.ui.activities.ActivityClickListener3
import com.teldeto.alldownloadvideos.ui.activities.DispatchClickListener
import com.teldeto.alldownloadvideos.ui.activities.NavigationClickListener
import com.teldeto.alldownloadvideos.utils.DoneCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackFragment : FeedbackComponentFragment() {


    /**
     * Set in onViewCreated by casting the host activity, so a host that does not implement
     * DoneCallback throws ClassCastException there.
     */
    @JvmField
    var callback: DoneCallback? = null

    /**
     * EmailToggleListener writes the latest checked state of the third checkbox here.
     */
    var isChecked = false
    /**
     * Option texts that the checkbox listeners add and remove, kept in the order the boxes were
     * checked.
     */
    val selectedOptions = arrayListOf<String>()
    /**
     * Created fresh in onViewCreated and emptied after each send.
     */
    var emailBody: StringBuilder? = null


    /**
     * Non-null only between onCreateView and onDestroyView, which the !! uses below rely on.
     */
    private var binding: CheckBoxFormBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.app_check_box_form, null, false)
        // id always holds the ID of the latest lookup, so if any lookup returns null the exception
        // below names that view. For example, if inputEditText is absent, the chain falls through
        // with id equal to R.id.inputEditText.
        var id = R.id.root
        val contentLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
        if (contentLayout != null) {
            id = R.id.terms_check_box
            val termsCheckBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, id)
            if (termsCheckBox != null) {
                id = R.id.first_check_box
                val firstCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                if (firstCheckBox != null) {
                    id = R.id.second_check_box
                    val secondCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                    if (secondCheckBox != null) {
                        id = R.id.third_check_box
                        val thirdCheckBox = ViewBindings.findChildViewById<CheckBox>(view, id)
                        if (thirdCheckBox != null) {
                            val rootLayout = view as ConstraintLayout
                            id = R.id.cl_content
                            // cl_content and the two text views are only checked for presence and
                            // are not passed to the binding.
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                                id = R.id.inputEditText
                                val inputField = ViewBindings.findChildViewById<TextInputEditText>(view, id)
                                if (inputField != null) {
                                    id = R.id.iconImage
                                    val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
                                    if (iconImage != null) {
                                        id = R.id.title_text
                                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                            id = R.id.terms_check_box_text
                                            if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                                                id = R.id.textView4
                                                val titleText2 = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                if (titleText2 != null) {
                                                    id = R.id.subtitle_text
                                                    val subtitleText = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                                                    if (subtitleText != null) {
                                                        // contentLayout is the child with ID root, not the
                                                        // inflated root view; EmailToggleListener shows and
                                                        // hides it.
                                                        binding = CheckBoxFormBinding(rootLayout, contentLayout, termsCheckBox, firstCheckBox, secondCheckBox, thirdCheckBox, inputField, iconImage, titleText2, subtitleText)
                                                        return rootLayout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup has failed; getResourceName turns the ID into its full name
        // for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment does not hold them after its view is gone.
        binding = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback = requireActivity() as DoneCallback
        emailBody = StringBuilder()

        // Each listener gets the fragment, and some also get the binding, so they can change the
        // shared fields and views.
        binding!!.apply {
            termsCheckBox.setOnCheckedChangeListener(CustomTextToggleListener(this@FeedbackFragment, this))
            firstCheckBox.setOnCheckedChangeListener(FeedbackCheckListener(this@FeedbackFragment))
            secondCheckBox.setOnCheckedChangeListener(OptionCheckListener(this@FeedbackFragment))
            thirdCheckBox.setOnCheckedChangeListener(EmailToggleListener(this@FeedbackFragment, this))
            subtitleText.setOnClickListener(DispatchClickListener(3, this@FeedbackFragment, this))

            titleText.setOnClickListener(ActivityClickListener3(this@FeedbackFragment, 2))
            iconImage.setOnClickListener(NavigationClickListener(this@FeedbackFragment, 3))
        }
    }


    /**
     * Opens a chooser with a mailto URI whose subject carries a fixed app version plus the SDK
     * level, manufacturer and model. Subject and body are URL-encoded so spaces and newlines
     * survive. Any exception is swallowed.
     */
    fun sendEmail(emailBody: String) {
        AnalyticsLogger.logEvent("Click_Feedback_submit")
        try {
            val email = Intent(Intent.ACTION_SENDTO)
            val version = Build.VERSION.SDK_INT
            val manufacturer = Build.MANUFACTURER
            val deviceModel = Build.MODEL
            email.data =
                Uri.parse("mailto:" + "feedback@mail.example" + "?subject=" + Uri.encode("Feedback: " + getString(R.string.dark_mode) + " \n" + "        App Version- 116 \n" + "        OS Version- " + version + "\n" + "        Device Model-" + manufacturer + " " + deviceModel) + "&body=" + Uri.encode(emailBody))
            startActivity(Intent.createChooser(email, "Send email"))
            // Clears the fragment's own buffer, not the parameter that shares its name.
            this.emailBody?.setLength(0)

            viewLifecycleOwner.lifecycleScope.launch {
                // Waits 500 ms before clearing the field and signalling done. The view lifecycle
                // scope cancels this if the view is destroyed first, so the !! runs only while the
                // binding exists.
                delay(500)
                binding!!.inputField.setText("")
                callback?.onDone()
            }
        } catch (e: Exception) {}
    }
}
