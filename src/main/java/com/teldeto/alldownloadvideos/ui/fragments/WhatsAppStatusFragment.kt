/*
 * Shows the status screen for one WhatsApp-family app, chosen by the data_type argument: 9, 10 and
 * 11 each pick a package, and any other value falls back to the w4b package. onCreateView builds a
 * TabPagerBinding from the inflated layout. onViewCreated then reads the argument into dataType.
 * If that package is installed, it posts a PagerSetupTask; otherwise it fills the info labels and
 * shows the bottom bar. onResume and loadStatuses start a load for dataType through the view
 * model's repository, writing into that type's state flow, and openWhatsApp opens the chosen app
 * through launchApp with failures swallowed.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.apis.repository.DataModel
import com.teldeto.alldownloadvideos.apis.repository.FetchDataRepository
import com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel
import com.teldeto.alldownloadvideos.data.parsing.sheet.ItemClickListener
import com.teldeto.alldownloadvideos.data.parsing.sheet.SheetActionClickListener
import com.teldeto.alldownloadvideos.ui.activities.ToolbarClickListener
import com.teldeto.alldownloadvideos.ui.activities.ViewClickListener
import com.teldeto.alldownloadvideos.utils.AppState
import com.teldeto.alldownloadvideos.utils.EnableCallback
import com.teldeto.alldownloadvideos.utils.MediaUtils
import com.teldeto.alldownloadvideos.utils.ReadyChecker
import androidx.viewbinding.ViewBindings
import app.binding.TabPagerBinding
import app.handlers.PagerSetupTask
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isReady reports true unconditionally, whatever the binding or load state.
 */
class WhatsAppStatusFragment : WhatsAppStatusComponentFragment(), ReadyChecker {

    /**
     * Stays 1 until onViewCreated reads data_type; 1 matches none of 9, 10 or 11, so it takes the
     * else branches, which use the w4b package.
     */
    private var dataType: Int = 1
    var goToHomeListener: EnableCallback? = null
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Non-null only between onCreateView and onDestroyView; setupPager reads it with ?. so a call
     * after the view is gone does nothing.
     */
    private var binding: TabPagerBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        // Inflated with no parent; the fragment manager attaches the returned root to container
        // afterwards.
        val view = layoutInflater.inflate(R.layout.fragment_whatsapp_status, null, false)
        // Every child view is required; the id of the first missing one is reported
        var id = R.id.banner_container
        // Each lookup sets id before it runs, so a return@run leaves id naming the view that was
        // not found, while reaching return root skips the throw below. banner_container, divider
        // and top_bar are only checked and are not kept in the binding.
        run {
            if (ViewBindings.findChildViewById<View>(view, id) as LinearLayout? == null) return@run
            id = R.id.action_button
            val actionButton = ViewBindings.findChildViewById<View>(view, id) as MaterialButton? ?: return@run
            id = R.id.divider
            if (ViewBindings.findChildViewById<View>(view, id) as MaterialDivider? == null) return@run
            id = R.id.icon_one
            val iconOne = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run
            id = R.id.icon_two
            val iconTwo = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run
            id = R.id.icon_three
            val iconThree = ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView? ?: return@run
            id = R.id.label_three
            val labelThree = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = R.id.top_bar
            if (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? == null) return@run
            id = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<View>(view, id) as TabLayout? ?: return@run
            id = R.id.label_one
            val labelOne = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@run
            id = R.id.label_two
            val labelTwo = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@run
            id = R.id.label_one_a
            val labelOneA = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView? ?: return@run
            id = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2? ?: return@run
            // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
            val root = view as ConstraintLayout
            binding = TabPagerBinding(root, actionButton, iconOne, iconTwo, iconThree, labelThree,
                tabLayout, labelOne, labelTwo, labelOneA, viewPager)
            return root
        }
        // Example: if tab_layout is absent, id still holds R.id.tab_layout and the message names
        // that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree, which this fragment instance can outlive
        // while it sits on the back stack.
        binding = null
    }
    override fun onResume() {
        super.onResume()
        pref.setStopOpenAppAd(false)
        // onResume follows onViewCreated, so for a newly created view dataType already holds the
        // argument value rather than the default.
        val type = dataType
        val repository: FetchDataRepository = viewModel.repository
        val stateFlow: MutableStateFlow<DataModel> = repository.getDataFlowByType(type)
        // A load for this type is already running
        if (stateFlow.value.isFetchingData) {
            return
        }
        // The flow is updated before the launch, so a second onResume arriving while the state
        // still reports isFetchingData returns early above.
        stateFlow.update { DataModel.startFetching(it) }
        // Runs in the repository's scope, so the load's lifetime follows that scope rather than
        // this fragment's lifecycle.
        repository.scope.launch {
            repository.loadData(type, stateFlow)
        }
    }

    /**
     * Scoped to this fragment and created lazily on first access, which here is onResume or
     * loadStatuses.
     */
    val viewModel: FetchDataViewModel by viewModels()

    /** The refresh button: loads this page's statuses again, also while a load is running. */
    fun loadStatuses() {
        val type = dataType
        // Same per-type flow that onResume uses, so both paths write into one shared state.
        val stateFlow = viewModel.repository.getDataFlowByType(type)
        stateFlow.update { DataModel.startFetching(it) }
        viewModel.repository.scope.launch {
            viewModel.repository.loadData(type, stateFlow)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentManager= childFragmentManager
        // Throws if there is no parent fragment or if the parent does not implement
        // EnableCallback.
        goToHomeListener = parentFragment as EnableCallback
        // onCreateView returns normally only after every child view was found and the binding was
        // set, so the !! holds here.
        binding!!.apply {
            val infoImage = iconTwo
            val mainTitle = labelOne
            val infoTitle = labelThree
            val infoText = labelTwo
            val infoList = bottomBar
            // With no arguments the when is skipped: dataType stays 1, no pager is set up and the
            // info bar keeps its layout state.
            arguments?.let { args ->
                dataType = args.getInt("data_type", 1)
                // Example: data_type 10 sets the w4b title and sets up the pager only if
                // com.whatsapp.w4b is installed. A missing key gives 1, which falls to the else
                // branch and checks that same package.
                when (dataType) {
                    9 -> {
                        mainTitle.text = getString(R.string.whatsapp)
                        if (MediaUtils.isPackageInstalled(hostActivity, "com.whatsapp")) {
                            setupPager(fragmentManager)
                        } else {
                            infoTitle.text = getString(R.string.whatsapp)
                            infoText.text = getString(R.string.please_install_whatsapp)
                            AppState.setVisibleOrGone(infoList,true)
                        }
                    }
                    10 -> {
                        mainTitle.text = getString(R.string.w4b)
                        if (MediaUtils.isPackageInstalled(hostActivity, "com.whatsapp.w4b")) {
                            setupPager(fragmentManager)
                        } else {
                            infoTitle.text = getString(R.string.w4b)
                            infoText.text = getString(R.string.please_install_w4b)
                            AppState.setVisibleOrGone(infoList,true)
                        }

                    }
                    11 -> {
                        mainTitle.text = getString(R.string.gb_whatsapp)
                        if (MediaUtils.isPackageInstalled(hostActivity, "com.gbwhatsapp")) {
                            setupPager(fragmentManager)
                        } else {
                            infoTitle.text = getString(R.string.gb_whatsapp)
                            infoText.text = getString(R.string.please_install_gb_whatsapp)
                            AppState.setVisibleOrGone(infoList,true)
                        }
                    }
                    else -> {
                        val isW4BInstalled = MediaUtils.isPackageInstalled(hostActivity, "com.whatsapp.w4b")
                        if (isW4BInstalled)
                            setupPager(fragmentManager)
                        else {
                            infoTitle.text = getString(R.string.w4b)
                            infoText.text = getString(R.string.please_install_w4b)
                            AppState.setVisibleOrGone(infoList,true)
                        }

                    }
                }
            }
            // The icon follows the dark-mode preference each time the view is created.
            infoImage.setImageResource(if (pref.isDarkMode()) R.drawable.ic_insta_dark else R.drawable.ic_insta_light)
            infoImage.setOnClickListener(ItemClickListener(3,this,this@WhatsAppStatusFragment))
            iconOne.setOnClickListener(ToolbarClickListener(this@WhatsAppStatusFragment,3))
            iconThree.setOnClickListener(ViewClickListener(this@WhatsAppStatusFragment,3))
            actionButton.setOnClickListener(SheetActionClickListener(this@WhatsAppStatusFragment,5))


        }
    }
    /**
     * Maps dataType to the same package as onViewCreated. An installed app opens through
     * launchApp; otherwise a per-app not-installed toast is shown. Example: dataType 11 with
     * com.gbwhatsapp absent shows gb_whatsapp_is_not_installed.
     */
    fun openWhatsApp() {
        // An exception from any step is swallowed, so the caller gets no signal that nothing
        // opened.
        try {
            when (dataType) {
                9 -> {
                    val packageName = "com.whatsapp"
                    if (MediaUtils.isPackageInstalled(hostActivity, packageName)) {
                        launchApp(hostActivity, packageName)
                        return
                    }
                    MediaUtils.showCustomToast(hostActivity, R.string.whatsapp_is_not_installed)
                }

                10 -> {
                    val packageName = "com.whatsapp.w4b"
                    if (MediaUtils.isPackageInstalled(hostActivity, packageName)) {
                        launchApp(hostActivity, packageName)
                        return
                    }
                    MediaUtils.showCustomToast(hostActivity, R.string.w4b_is_not_installed)
                }

                11 -> {
                    val packageName = "com.gbwhatsapp"
                    if (MediaUtils.isPackageInstalled(hostActivity, packageName)) {
                        launchApp(hostActivity, packageName)
                        return
                    }
                    MediaUtils.showCustomToast(hostActivity, R.string.gb_whatsapp_is_not_installed)
                }

                else -> {
                    val packageName = "com.whatsapp.w4b"
                    if (MediaUtils.isPackageInstalled(hostActivity, packageName)) {
                        launchApp(hostActivity, packageName)
                        return
                    }
                    MediaUtils.showCustomToast(hostActivity, R.string.w4b_is_not_installed)
                }
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
    /**
     * Posting to viewPager defers PagerSetupTask until the view's message queue runs it, after
     * onViewCreated has returned.
     */
    fun setupPager(fragmentManager: FragmentManager) {
        try {
            // binding?. turns a call after onDestroyView into a no-op.
            binding?.apply {
                val pagerTask = PagerSetupTask(this,this@WhatsAppStatusFragment,fragmentManager,1)
                viewPager.post(pagerTask)
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
    /**
     * Inner so that pages can read the outer dataType; it passes this fragment's lifecycle, so
     * pages follow this fragment rather than the activity.
     */
    inner class TabPagerAdapter(fa: FragmentManager) : FragmentStateAdapter(fa, lifecycle) {
        /**
         * Three pages: positions 0, 1 and 2 map to data_type 16, 15 and 17, and each page gets
         * app_type set to the current dataType.
         */
        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                        DownloadsFragment().apply {
                            arguments = Bundle().apply {
                                // dataType is read when the page is created, not when the adapter
                                // is built.
                                putInt("app_type", this@WhatsAppStatusFragment.dataType)
                                putInt("data_type", 16)
                            }
                        }

                }

                1 -> {
                        DownloadsFragment().apply {
                            arguments = Bundle().apply {
                                putInt("app_type", this@WhatsAppStatusFragment.dataType)
                                putInt("data_type", 15)
                            }
                        }
                }

                else -> {
                        DownloadsFragment().apply {
                            arguments = Bundle().apply {
                                putInt("app_type", this@WhatsAppStatusFragment.dataType)
                                putInt("data_type", 17)
                            }

                        }
                    }

            }
        }
    }
    companion object{
        /**
         * Opens the package's launch activity. getLaunchIntentForPackage returns null when the
         * package has no launcher entry, and then nothing starts.
         */
        fun launchApp(activity: Activity, packageName: String) {
            try {
                val packageManager = activity.packageManager
                val intent = packageManager?.getLaunchIntentForPackage(packageName)
                intent?.apply {
                    // Replaces whatever flags the returned intent carries with none before
                    // starting it.
                    flags = 0
                    activity.startActivity(this)
                }
            } catch (e: Exception) {
                // Failures are ignored
            }
        }
    }
}
