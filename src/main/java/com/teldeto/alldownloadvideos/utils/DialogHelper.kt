/*
 * Builds and shows the app's dialogs from inflated layouts: an options bottom sheet, a two-button
 * confirm dialog, a non-cancelable loading sheet, a search-engine picker and a two-field edit
 * dialog. As an injected singleton it keeps one alertDialog and one bottomSheetDialog field that
 * every caller shares. Each show method first dismisses a stored dialog of its kind that is still
 * showing, then overwrites the field, and button listeners dismiss through the field as it is at
 * click time. Each builder looks up its required child views in turn, and a missing one ends in a
 * NullPointerException naming that view's resource. A dialog is shown only while the activity is
 * neither finishing nor destroyed.
 */
package com.teldeto.alldownloadvideos.utils

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.SearchEditCardBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import android.content.Context
import android.content.ContextWrapper
import com.teldeto.alldownloadvideos.ui.activities.ClickHandler
import com.teldeto.alldownloadvideos.ui.adapters.IconTextAdapter
import com.teldeto.alldownloadvideos.ui.adapters.SearchEngineAdapter
import com.teldeto.alldownloadvideos.ui.adapters.VideoInfoAdapter
import com.teldeto.alldownloadvideos.ui.fragments.SearchEngineCallback
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

@Singleton
class DialogHelper @Inject constructor(
    application: Context,
    pref: AppPreferences,
    private val requestManager: RequestManager,
    @Named(AppConstants.REQUEST_OPTIONS_RESIZE) private val requestOptionsResize: RequestOptions,
    @Named(AppConstants.REQUEST_OPTIONS_PLACEHOLDER) private val requestOptionsPlaceHolder: RequestOptions,
    listProvider: SearchEngineManager,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val mainCoroutineDispatcher: MainCoroutineDispatcher
) {
    /**
     * The most recent alert dialog from showConfirmDialog, showListDialog or showRenameDialog, and
     * the one ConfirmClickListener closes. A new one replaces the reference, so only the latest
     * dialog can be reached through it.
     */
    @JvmField var alertDialog: AlertDialog? = null
    /**
     * Shared by showOptionsSheet and showLoadingDialog, so opening either one closes a showing
     * sheet of the other kind. dismissBottomSheet acts on whatever sheet is stored here.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * The injected Context is cast to ContextWrapper. An Application is one; any other Context
     * type makes construction throw ClassCastException.
     */
    private val videoInfoAdapter: VideoInfoAdapter = VideoInfoAdapter(application as ContextWrapper)
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * showListDialog writes the chosen engine through this object's own preferences member and
     * passes it to SearchEngineAdapter.
     */
    @JvmField val preferences = pref
    /**
     * showListDialog takes a parameter with the same name, which shadows this field inside that
     * method.
     */
    private val listProvider = listProvider

    companion object {
        @JvmStatic
        fun dismissAlertDialog(activity: Activity, dialog: AlertDialog?) {
            if (dialog == null) return
            try {
                if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
            } catch (_: Exception) {
            }
        }

        @JvmStatic
        fun dismissBottomSheetDialog(activity: Activity, dialog: BottomSheetDialog?) {
            if (dialog == null) return
            try {
                if (dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                    dialog.dismiss()
                }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The sheet title is taken from title when it is non-empty, otherwise from video.title,
     * otherwise it keeps the layout's own text. Entry clicks go to an ActivityClickListener built
     * from this helper, the activity and callback.
     */
    fun showOptionsSheet(
        activity: Activity, video: Video2? = null, title: String = "",
        type: Int,
        callback: (String) -> Unit
    ) {
        // The old sheet is closed before the field is overwritten; otherwise it would stay on
        // screen with no reference left to dismiss it.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            dismissBottomSheetDialog(activity, bottomSheetDialog)
        }
        val view = activity.layoutInflater.inflate(2131558491, null, false)
        // missingId always holds the ID currently being checked and moves forward after each
        // successful lookup. If the RecyclerView is found but the TextView is not, the final
        // exception names 2131363144.
        var missingId = 2131362857
        val recyclerViewOptions = ViewBindings.findChildViewById<RecyclerView>(view, 2131362857)
        if (recyclerViewOptions != null) {
            missingId = 2131363144
            // This view is only checked for presence; nothing else here uses it.
            if (ViewBindings.findChildViewById<TextView>(view, 2131363144) != null) {
                missingId = 2131363110
                val titleView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363110)
                if (titleView != null) {
                    // The layout root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    bottomSheetDialog = BottomSheetDialog(activity).apply {
                        setContentView(root)
                        // Cancelable, so back or an outside tap closes the sheet without calling
                        // callback.
                        setCancelable(true)
                    }
                    if (title.isNotEmpty()) {
                        titleView.text = title
                    } else if (video != null) {
                        titleView.text = video.title
                    }
                    val moreOptions = ArrayList<MoreOptionModel>()
                    // The offered entries depend on the screen type the sheet is opened from
                    when (type) {
                        -2 -> {
                            moreOptions.add(MoreOptionModel(2131231427, activity.getString(2131952332), "open"))
                            moreOptions.add(MoreOptionModel(2131231425, activity.getString(2131951823), "copy_url"))
                            moreOptions.add(MoreOptionModel(2131231426, activity.getString(2131951833), "delete"))
                        }

                        15 -> {
                            moreOptions.add(MoreOptionModel(2131230843, activity.getString(2131951826), "more_new_tab"))
                            moreOptions.add(MoreOptionModel(2131231224, activity.getString(2131951825), "more_incognito_tab"))
                            moreOptions.add(MoreOptionModel(2131231106, activity.getString(2131951789), "close_all_tabs"))
                        }

                        // Types 1 to 4 all get the same share, move_to_private and delete entries.
                        1, 2 -> {
                            moreOptions.add(MoreOptionModel(2131231429, activity.getString(2131952434), "share"))
                            moreOptions.add(MoreOptionModel(2131231428, activity.getString(2131952213), "move_to_private"))
                            moreOptions.add(MoreOptionModel(2131231426, activity.getString(2131951833), "delete"))
                        }

                        3, 4 -> {
                            moreOptions.add(MoreOptionModel(2131231429, activity.getString(2131952434), "share"))
                            moreOptions.add(MoreOptionModel(2131231428, activity.getString(2131952213), "move_to_private"))
                            moreOptions.add(MoreOptionModel(2131231426, activity.getString(2131951833), "delete"))
                        }

                        // Types 6 to 8 offer move_public in place of move_to_private. For any type
                        // not listed, such as 0 or 5, moreOptions stays empty and the sheet shows
                        // a title over an empty grid.
                        6, 7, 8 -> {
                            moreOptions.add(MoreOptionModel(2131231429, activity.getString(2131952434), "share"))
                            moreOptions.add(MoreOptionModel(2131231207, activity.getString(2131952214), "move_public"))
                            moreOptions.add(MoreOptionModel(2131231426, activity.getString(2131951833), "delete"))
                        }
                    }
                    val adapter = IconTextAdapter(
                        moreOptions,
                        ActivityClickListener(
                            this@DialogHelper,
                            activity,
                            callback
                        )
                    )
                    // Three columns, so each case's three entries fill exactly one row.
                    recyclerViewOptions.layoutManager = GridLayoutManager(activity, 3)
                    recyclerViewOptions.adapter = adapter
                    bottomSheetDialog?.let { dialog ->
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // A freshly built sheet is never showing, so in practice this check guards
                        // only against showing over a finishing or destroyed activity.
                        if (!dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                            dialog.show()
                        }
                    }
                    // This return is the only way to avoid the exception below. Reaching it means
                    // every required view was found.
                    return
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Closes the stored sheet, whether it is an options or a loading sheet, but keeps the
     * reference in the field. Exceptions are swallowed.
     */
    fun dismissBottomSheet(activity: Activity) {
        try {
            bottomSheetDialog?.apply { if (isShowing && !activity.isFinishing && !activity.isDestroyed) dismiss() }
        } catch (_: Exception) {
        }
    }

    /**
     * When cancelable is true, back or an outside tap closes the dialog without calling either
     * DialogCallback method, because no cancel listener is set.
     */
    fun showConfirmDialog(
        activity: Activity,
        cancelable: Boolean,
        title: String,
        message: String,
        txtOk: String,
        txtNo: String,
        callback: DialogCallback,
    ) {
        if (alertDialog != null && alertDialog!!.isShowing) {
            dismissAlertDialog(activity, alertDialog)
        }
        val view = activity.layoutInflater.inflate(2131558480, null, false)
        // The lookup order is message, no button, OK button, then title; missingId ends on the
        // first of these that is absent.
        var missingId = 2131363083
        val textView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363083)
        if (textView != null) {
            missingId = 2131363088
            val textViewNo = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363088)
            if (textViewNo != null) {
                missingId = 2131363092
                val textViewOk = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363092)
                if (textViewOk != null) {
                    missingId = 2131363110
                    val textViewTitle = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363110)
                    if (textViewTitle != null) {
                        // The layout root must be a MaterialCardView, otherwise this cast throws
                        // ClassCastException.
                        val root = view as MaterialCardView
                        val builder = AlertDialog.Builder(activity).apply {
                            setView(root)
                            setCancelable(cancelable)
                        }
                        // The field is set before the listeners are attached, so a click closes
                        // this dialog unless a later show call has replaced the field.
                        alertDialog = builder.create()
                        textView.text = message
                        textViewTitle.text = title
                        textViewOk.text = txtOk
                        textViewNo.text = txtNo
                        // The callback runs before dismissal. The dismiss reads the alertDialog
                        // field at click time, so it closes whatever dialog is stored then.
                        // The callbacks hold their action in onCancel: the button that shows txtOk,
                        // the action's word, runs it; the one that shows txtNo runs onConfirm.
                        textViewOk.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                callback.onCancel()
                                dismissAlertDialog(activity, alertDialog)
                            }
                        })

                        // Same order as OK: the callback first, then dismiss through the shared field.
                        textViewNo.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                callback.onConfirm()
                                dismissAlertDialog(activity, alertDialog)
                            }
                        })

                        alertDialog?.let { dialog ->
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            if (!dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                                dialog.show()
                            }
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * The title depends only on resourceType, while the message depends on both resourceType and
     * itemCount, so the wording can change with the count. The dialog is not cancelable, so only
     * its two buttons close it, and each runs one callback method as in showConfirmDialog.
     */
    fun showResourceSmallConfirmDialog(
        activity: Activity,
        resourceType: Int,
        itemCount: Int,
        callback: DialogCallback
    ) {
        val title = activity.getString(MediaUtils.getMediaTitleResIdForType(resourceType))
        val message =
            activity.getString(MediaUtils.getMediaTitleResId(resourceType, itemCount))
        val txtOk = activity.getString(2131952433)
        val txtNo = activity.getString(2131951774)

        showConfirmDialog(
            activity = activity,
            cancelable = false,
            title = title,
            message = message,
            txtOk = txtOk,
            txtNo = txtNo,
            callback = callback
        )
    }


    /**
     * The sheet is not cancelable, so back and outside taps do nothing. It stays up until
     * dismissBottomSheet is called or another sheet from this helper replaces it.
     */
    fun showLoadingDialog(activity: Activity, title: String) {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            dismissBottomSheetDialog(activity, bottomSheetDialog)
        }
        val view = activity.layoutInflater.inflate(2131558668, null, false)
        // Only the header title is required, so the elvis throws at once, naming that view, if it
        // is absent.
        val headerTitle = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363057)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363057)
            )
        val root = view as MaterialCardView
        bottomSheetDialog = BottomSheetDialog(activity).apply {
            setContentView(root)
            setCancelable(false)
        }
        headerTitle.text = title
        bottomSheetDialog?.let { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                dialog.show()
            }
        }
    }

    /**
     * Close only dismisses the dialog: it stores nothing and calls nothing. Back or an outside tap
     * does the same, since the dialog is cancelable.
     */
    fun showListDialog(
        activity: Activity,
        listProvider: SearchEngineManager,
        callback: SearchEngineCallback?
    ) {
        if (alertDialog != null && alertDialog!!.isShowing) {
            dismissAlertDialog(activity, alertDialog)
        }
        val view = activity.layoutInflater.inflate(2131558488, null, false)
        var missingId = 2131362856
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131362856)
        if (recyclerView != null) {
            // The lookups run in the order list, title, close button, OK button, and missingId
            // tracks which one is being checked.
            missingId = 2131363130
            val titleView = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363130)
            if (titleView != null) {
                missingId = 2131363088
                val closeButton = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363088)
                if (closeButton != null) {
                    missingId = 2131363092
                    val okButton = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363092)
                    if (okButton != null) {
                        val root = view as MaterialCardView
                        val builder = AlertDialog.Builder(activity).apply {
                            setView(root)
                            setCancelable(true)
                        }
                        alertDialog = builder.create()
                        titleView.text = activity.getString(2131952410)
                        // The engine list comes from the listProvider argument, not from the field
                        // of the same name.
                        val adapter = SearchEngineAdapter(preferences, listProvider.searchEngines)
                        // Two columns per row.
                        recyclerView.layoutManager = GridLayoutManager(activity, 2)
                        recyclerView.adapter = adapter
                        closeButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dismissAlertDialog(activity, alertDialog)
                            }
                        })
                        // OK stores the picked engine, then the callback reads it back. With a null
                        // callback, OK still stores and dismisses but reports nothing.
                        okButton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // apply() updates the in-memory preferences at once and writes to
                                // disk later, so a callback that reads searchEnginePos right away
                                // already sees adapter.selectedIndex.
                                preferences.preferences.edit().putInt("searchEnginePos", adapter.selectedIndex).apply()
                                callback?.onConfirm()
                                dismissAlertDialog(activity, alertDialog)
                            }
                        })
                        alertDialog?.let { dialog ->
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            if (!dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                                dialog.show()
                            }
                        }
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Nine child views must be present. Only the two edit texts, the two buttons and the root go
     * into the binding; the rest are checked for presence only.
     */
    fun showRenameDialog(activity: Activity) {
        if (alertDialog != null && alertDialog!!.isShowing) {
            dismissAlertDialog(activity, alertDialog)
        }
        val view = activity.layoutInflater.inflate(2131558495, null, false)
        var missingId = 2131362151
        val editTextName = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362151)
        if (editTextName != null) {
            missingId = 2131362152
            val editTextLink = ViewBindings.findChildViewById<TextInputEditText>(view, 2131362152)
            if (editTextLink != null) {
                missingId = 2131362285
                if (ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362285) != null) {
                    missingId = 2131362454
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362454) != null) {
                        missingId = 2131362455
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131362455) != null) {
                            missingId = 2131363083
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131363083) != null) {
                                missingId = 2131363084
                                if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131363084) != null) {
                                    missingId = 2131363088
                                    val btnRename = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363088)
                                    if (btnRename != null) {
                                        missingId = 2131363092
                                        val btnSearch = ViewBindings.findChildViewById<MaterialTextView>(view, 2131363092)
                                        if (btnSearch != null) {
                                            missingId = 2131363110
                                            if (ViewBindings.findChildViewById<MaterialTextView>(view, 2131363110) != null) {
                                                val root = view as MaterialCardView
                                                // The binding is built by hand from views already
                                                // found, rather than inflated through
                                                // SearchEditCardBinding.
                                                val binding = SearchEditCardBinding(
                                                    root,
                                                    editTextName,
                                                    editTextLink,
                                                    btnRename,
                                                    btnSearch
                                                )
                                                val builder = AlertDialog.Builder(activity).apply {
                                                    setView(root)
                                                    setCancelable(true)
                                                }
                                                alertDialog = builder.create()
                                                // btnSearch's listener gets the binding, so it can
                                                // reach both edit texts, along with the activity and
                                                // this helper.
                                                btnSearch.setOnClickListener(WebsiteSuggestClickListener(binding, activity, this))
                                                // btnRename's listener gets this helper, so it can
                                                // reach alertDialog.
                                                btnRename.setOnClickListener(ClickHandler(4, this, activity))
                                                alertDialog?.let { dialog ->
                                                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                    if (!dialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
                                                        dialog.show()
                                                    }
                                                }
                                                return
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * OK button of a dialog built outside this helper (the no-internet dialog): callback.onCancel
     * (the action) first, then the stored alert dialog is closed, as showConfirmDialog's OK does.
     */
    class ConfirmClickListener(
        private val helper: DialogHelper,
        private val activity: Activity,
        private val callback: DialogCallback
    ) : View.OnClickListener {
        /**
         * helper.alertDialog is read at click time, so the outside dialog must be the one stored
         * in that field for this click to close it. callback.onCancel runs even when the dismissal
         * is skipped or fails.
         */
        override fun onClick(v: View?) {
            callback.onCancel()
            dismissAlertDialog(activity, helper.alertDialog)
        }
    }
}
