/*
 * Supplies dependencies to the app's screens for the lifetime of one activity, using the app-wide
 * component for shared objects and the retained component when building view-model and fragment
 * components. Each inject or apply method fills an activity's fields by calling get() on providers
 * held by the singleton component, and builds new adapters or helpers where an activity needs one
 * of its own. Two per-activity values, the inflated main fragment binding and the activity cast to
 * FragmentActivity, come from the nested switching provider and are cached by the Dagger wrappers
 * set up at construction. The view-model factory and the fragment component builder receive the
 * same parent components, so scoped objects are shared down the graph.
 */
package com.teldeto.alldownloadvideos

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.google.common.collect.ImmutableMap
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.ui.activities.AllVideosActivity
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryActivity
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.HelpActivity
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivity
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import com.teldeto.alldownloadvideos.ui.activities.OnlineImageActivity
import com.teldeto.alldownloadvideos.ui.activities.OnlinePlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.activities.PolicyActivity
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderSetActivity
import com.teldeto.alldownloadvideos.ui.activities.ReplacingActivity
import com.teldeto.alldownloadvideos.ui.activities.SocialMediaActivity
import com.teldeto.alldownloadvideos.ui.activities.SplashActivity
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivity
import com.teldeto.alldownloadvideos.ui.activities.TrendVideoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.WaSliceActivity
import com.teldeto.alldownloadvideos.ui.activities.WaSliceDetailActivity
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.ui.adapters.PhotosAdapter
import com.teldeto.alldownloadvideos.ui.adapters.VideoListAdapter
import com.teldeto.alldownloadvideos.ui.adapters.WaSliceAdapter
import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionActivity
import com.teldeto.alldownloadvideos.utils.WebViewInstaller
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import app.binding.MainFragmentBinding
import viewmodel.PurchaseViewModelFactory

/**
 * Holds the component for one activity; the three constructor values are kept for its whole life
 * and passed on to child builders, so the instance must not outlive the activity it wraps.
 */
class ActivityComponentImpl(
        val singletonComponent: AppComponent2,
        val activityRetainedComponent: ServiceComponent,
        val activity: Activity
) : ActivitiesSubcomponent() {
        /**
         * Passed to child builders so fragment components can reach this activity's cached
         * providers.
         */
        val self: ActivityComponentImpl = this
        /**
         * DoubleCheck memoizes with locking, so main_fragment is inflated at most once per
         * component and each caller of lazyBinding.get() receives that same binding object.
         */
        val lazyBinding: Provider<MainFragmentBinding> = DoubleCheck.provider<MainFragmentBinding>(
                SwitchingProvider(this, 0))
        /**
         * Declared without a value, so the init block below must assign it before any inject
         * method runs.
         */
        val fragmentActivity: Provider<FragmentActivity>

        init {
        // fragmentActivity has no initializer, so it must be assigned here.
        val switchingProvider = SwitchingProvider<FragmentActivity>(this, 1)
        // SingleCheck caches the first result without locking; concurrent first calls may run the
        // cast more than once but it is cheap and returns the same activity.
        fragmentActivity = SingleCheck.provider(switchingProvider)
        }

        /**
         * Builds the factory Hilt uses to decide which view models it may create for this
         * activity, keyed by class name, with a builder for the view-model component that shares
         * this activity's parent components.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // The expected size matches the twelve put calls below; adding a view model without
        // raising it only costs a resize.
        val builder = ImmutableMap.builderWithExpectedSize<String, Boolean>(12)
        // Every key maps to true; the map's keys are what is used, not its values.
        val keep = true
        builder.put("com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.data.gag.view_models.GAGViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.data.myFunVideo.models.MyFunVideoViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.ui.activities.premium.PremiumViewModel", keep)
        builder.put("gd.a_2", keep)
        builder.put("com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.data.trendVideos.viewModels.TrendVideoViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel", keep)
        builder.put("com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel2", keep)
        // ImmutableMap.build() throws IllegalArgumentException if any class name was put twice, so
        // each key must stay unique.
        val viewModelKeys = builder.build()
        // LazyClassKeyMap keeps the string keys and compares them by class name when a lookup
        // arrives, so listed classes need not be loaded just to build the map.
        val keyMap = LazyClassKeyMap.of(viewModelKeys)
        // The view-model component builder gets the singleton and retained components, so view
        // models can use their providers.
        val viewModelComponentBuilder =
                Counters(singletonComponent, activityRetainedComponent)
        // Combines the key map and builder into the factory returned to the activity's default
        // view-model factory lookup.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelComponentBuilder)
        }

        /**
         * Sets the five fields shared by every activity here: dialog helper, consent manager,
         * network helper, preferences and interstitial controller, each taken from the singleton
         * component's providers at the moment of injection.
         */
        override fun inject(activity: PolicyActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Same five shared fields as PolicyActivity and nothing more.
         */
        override fun inject(activity: HelpActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Adds the singleton component's animation object as shakeAnim on top of the shared
         * fields.
         */
        override fun inject(activity: LanguageActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.shakeAnim = singletonComponent.animation.get()
        }

        /**
         * Adds an I/O dispatcher and coroutine scope, and builds a new PhotosAdapter around the
         * singleton image request manager, so each injection gives the activity its own adapter.
         */
        override fun inject(activity: SwipeableImagesActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.coroutineDispatcher = singletonComponent.ioDispatcher.get()
        activity.coroutineScope = singletonComponent.coroutineScope.get()
        activity.swipeableImagesAdapter = PhotosAdapter(singletonComponent.glide.get())
        }

        /**
         * Calls fragmentActivity.get(), which throws IllegalStateException if the wrapped activity
         * is not a FragmentActivity; the adapter is new per injection while dispatchers, scope and
         * storage come from the singleton component.
         */
        override fun inject(activity: WaSliceDetailActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.coroutineScope = singletonComponent.coroutineScope.get()
        activity.coroutineDispatcher = singletonComponent.ioDispatcher.get()
        activity.mainCoroutineDispatcher = singletonComponent.mainDispatcher.get()
        activity.sliceAdapter = WaSliceAdapter(
                fragmentActivity.get(),
                singletonComponent.glide.get(),
                singletonComponent.thumbnailOptions.get()
        )
        activity.storage = singletonComponent.downloadHelperDeps.get()
        }

        /**
         * Only the five shared fields.
         */
        override fun inject(activity: PrivateFolderActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Adds the audio helper and the singleton fileHelper provider's value as
         * defaultTrackSelector.
         */
        override fun inject(activity: ExoPlayerActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.audioFocusHandler = singletonComponent.audioHelper.get()
        activity.defaultTrackSelector = singletonComponent.fileHelper.get()
        }

        /**
         * Used for activities that only need the base fields; it sets the same five fields as the
         * concrete inject methods.
         */
        override fun injectBaseActivity(activity: BaseActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Fills the shared fields plus the video, download, parser, progress and clipboard
         * objects; the downloader is built fresh by downloadErrorRepository() below.
         */
        override fun apply(activity: SocialMediaActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.videosListManager = singletonComponent.foundVideosRepository.get()
        // A new DownloadDependencies is created here, though the three objects it wraps come from
        // singleton providers.
        activity.downloader = downloadErrorRepository()
        activity.requestManager = singletonComponent.glide.get()
        activity.urlParser = singletonComponent.m3u8Parser.get()
        activity.downloaderSdk = singletonComponent.downloadController.get()
        activity.inProgressRepository = singletonComponent.progressManager.get()
        activity.copyController = singletonComponent.clipboardHelper.get()
        }

        /**
         * Only the five shared fields.
         */
        override fun apply(activity: ReplacingActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Sets the shared fields and calls the coroutine scope provider.
         */
        override fun inject(activity: OpenedTabsActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        singletonComponent.coroutineScope.get()
        }

        /**
         * Adds the image request manager and the thumbnail request options from the singleton
         * component.
         */
        override fun inject(activity: WaSliceActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.requestManager = singletonComponent.glide.get()
        activity.requestOptions = singletonComponent.thumbnailOptions.get()
        }

        /**
         * Adds the coroutine scope as appScope and the clipboard helper.
         */
        override fun inject(activity: MainActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.appScope = singletonComponent.coroutineScope.get()
        activity.copyController = singletonComponent.clipboardHelper.get()
        }

        /**
         * Only the five shared fields.
         */
        override fun inject(activity: PrivateFolderSetActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Used for activities that need storage permission handling; it fills the same five shared
         * fields.
         */
        override fun injectStoragePermissionActivity(activity: BaseStoragePermissionActivity):
                Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Adds the image request manager for loading pictures.
         */
        override fun inject(activity: OnlineImageActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.requestManager = singletonComponent.glide.get()
        }

        /**
         * Adds the singleton fileHelper provider's value as defaultTrackSelector.
         */
        override fun inject(activity: OnlinePlayerActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.defaultTrackSelector = singletonComponent.fileHelper.get()
        }

        /**
         * Adds preferences from keyboardHelper, the cached main fragment binding, and a new
         * VideoListAdapter.
         */
        override fun apply(activity: AllVideosActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.preferences = singletonComponent.keyboardHelper.get()
        // The first call here inflates main_fragment through SwitchingProvider id 0 and can throw
        // NullPointerException if a required child view is missing; later calls on this component
        // return the same binding.
        activity.binding = lazyBinding.get()
        // Needs the activity as a FragmentActivity; if the cast fails, fragmentActivity.get()
        // throws IllegalStateException before the adapter is built.
        activity.allVideosAdapter = VideoListAdapter(
                fragmentActivity.get(),
                singletonComponent.glide.get(),
                singletonComponent.thumbnailOptions.get()
        )
        }

        /**
         * Only the five shared fields.
         */
        override fun inject(activity: TrendVideoPlayerActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        }

        /**
         * Adds a new PurchaseViewModelFactory built on the singleton premium repository, and the
         * shared animation object.
         */
        override fun injectPurchaseActivity(activity: PurchaseActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        // A new factory is made per injection, while the repository inside it comes from the
        // singleton provider.
        activity.viewModelFactory =
                PurchaseViewModelFactory(singletonComponent.premiumRepository.get())
        activity.shakeAnim = singletonComponent.animation.get()
        }

        /**
         * Adds the remote-config helper, a WebView checker, and the app-open ad loader.
         */
        override fun inject(activity: SplashActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        activity.fireBaseFetch = singletonComponent.adsHelper.get()
        // this.activity is the component's activity, not the parameter; the parameter shadows the
        // field, so the qualifier picks the one the component was built with.
        activity.checkWebViewUtil =
                WebViewInstaller(this.activity, singletonComponent.dialogHelper.get())
        activity.appOpenAdlSplashController = singletonComponent.openAdLoader.get()
        }

        /**
         * Adds a new HistoryAdapter built on the component's activity and four singleton objects.
         */
        override fun apply(activity: BrowserHistoryActivity): Unit {
        activity.dialogUtils = singletonComponent.dialogHelper.get()
        activity.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        activity.internetController = singletonComponent.networkHelper.get()
        activity.pref = singletonComponent.myPref.get()
        activity.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        // this.activity again refers to the component's wrapped activity rather than the injected
        // one, which is the same object only when the component was built for this activity.
        activity.browserHistoryAdapter = HistoryAdapter(
                this.activity,
              singletonComponent.glide.get(),
              singletonComponent.iconOptions.get(), singletonComponent.clipboardHelper.get(), singletonComponent.dialogHelper.get()
          )

        }

        /**
         * Returns a new builder for fragment components that reuses this activity component
         * through self, so fragments can reach its cached binding and activity providers.
         */
        override fun fragmentComponentBuilder(): ProviderTriple {
        return ProviderTriple(singletonComponent, activityRetainedComponent, self)
        }

        /**
         * Builds a new DownloadDependencies each time it is called, from the found-videos
         * repository, download controller and download storage of the singleton component.
         */
        fun downloadErrorRepository(): DownloadDependencies {
        return DownloadDependencies(singletonComponent.foundVideosRepository.get(), singletonComponent.downloadController.get(), singletonComponent.downloadStorage.get())
        }

        // id 0 inflates the main fragment binding, id 1 provides the activity as a FragmentActivity
        class SwitchingProvider<T>(
                val component: ActivityComponentImpl,
                val id: Int,
        ) : Provider<T> {
        /**
         * The unchecked cast is needed because one class serves both ids; id 0 returns
         * MainFragmentBinding and id 1 returns FragmentActivity, and the caller's type parameter
         * must match the id it uses.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
          // Read on every call; the DoubleCheck and SingleCheck wrappers around this provider are
          // what make the results run once.
          val activity = component.activity
          // Id 0 falls through to the binding inflation below; id 1 casts the activity; any other
          // id is a wiring error and throws AssertionError carrying that id.
          if (id != 0) {
            if (id != 1) {
              throw AssertionError(id)
            }
            // A plain Activity fails the cast, and the ClassCastException is rethrown as
            // IllegalStateException naming the activity so the error is clear.
            val fragmentActivity = try {
              activity as FragmentActivity
            } catch (e: ClassCastException) {
              throw IllegalStateException("Expected activity to be a FragmentActivity: $activity", e)
            }
            // Throws if the value is null; after a successful non-null cast this cannot trigger.
            Preconditions.checkNotNullFromProvides(fragmentActivity)
            return fragmentActivity as T
          }
          // Inflating with a null parent and attachToRoot false gives a detached view tree whose
          // root layout params are not resolved against any parent.
          val view = activity.layoutInflater.inflate(R.layout.main_fragment, null, false)
          // viewId is updated before each lookup, so when a check fails it still holds the id that
          // was missing and the error below names it.
          var viewId = R.id.adsLayout
          // findChildViewById returns null when no child has the id; a child of a different type
          // makes the nullable cast throw ClassCastException instead.
          val adsLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayoutCompat?
          if (adsLayout != null) {
            viewId = R.id.backBth
            // Some views, like this one, are only checked for presence and are not passed to the
            // binding, yet a missing one still stops inflation with the same error.
            if ((ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?) != null) {
              viewId = R.id.closeCast
              if ((ViewBindings.findChildViewById<View>(view, viewId) as MaterialButton?) != null) {
                viewId = R.id.closeRedirect
                val errorBtn = ViewBindings.findChildViewById<View>(view, viewId) as MaterialButton?
                if (errorBtn != null) {
                  viewId = R.id.errorMsg
                  val errorMsg = ViewBindings.findChildViewById<View>(view, viewId) as TextView?
                  if (errorMsg != null) {
                    viewId = R.id.exp
                    val exp = ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?
                    if (exp != null) {
                      viewId = R.id.mdiv
                      if ((ViewBindings.findChildViewById<View>(view, viewId) as MaterialDivider?) != null) {
                        viewId = R.id.myAddress
                        val textInputLayout2 = ViewBindings.findChildViewById<View>(view, viewId) as TextInputEditText?
                        if (textInputLayout2 != null) {
                          viewId = R.id.logoIv
                          val logoIv = ViewBindings.findChildViewById<View>(view, viewId) as ShapeableImageView?
                          if (logoIv != null) {
                            viewId = R.id.profileIv
                            val profileIv = ViewBindings.findChildViewById<View>(view, viewId) as ShapeableImageView?
                            if (profileIv != null) {
                              viewId = R.id.profileIv2
                              val profileIv2 = ViewBindings.findChildViewById<View>(view, viewId) as ShapeableImageView?
                              if (profileIv2 != null) {
                                viewId = R.id.profileIv3
                                val playIcon = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayoutCompat?
                                if (playIcon != null) {
                                  viewId = R.id.profileIv4
                                  val settingsLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?
                                  if (settingsLayout != null) {
                                    viewId = R.id.profileIv5
                                    val findVideosLayout = ViewBindings.findChildViewById<View>(view, viewId) as LinearLayout?
                                    if (findVideosLayout != null) {
                                      viewId = R.id.tvHint
                                      val tvHint = ViewBindings.findChildViewById<View>(view, viewId) as MaterialTextView?
                                      if (tvHint != null) {
                                        viewId = R.id.video_loading
                                        if ((ViewBindings.findChildViewById<View>(view, viewId) as ProgressBar?) != null) {
                                          viewId = R.id.videos
                                          val videos = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
                                          if (videos != null) {
                                            viewId = R.id.videosLayout
                                            if ((ViewBindings.findChildViewById<View>(view, viewId) as ConstraintLayout?) != null) {
                                              // The root itself must be a SwipeRefreshLayout; if
                                              // it is not, this cast throws ClassCastException
                                              // rather than the missing-view error.
                                              val videosSwiper = view as SwipeRefreshLayout
                                              viewId = R.id.videosText
                                              val videosText = ViewBindings.findChildViewById<View>(view, viewId) as MaterialTextView?
                                              if (videosText != null) {
                                                viewId = R.id.view2
                                                if ((ViewBindings.findChildViewById<View>(view, viewId) as MaterialTextView?) != null) {
                                                  // The root is passed twice, once as the binding's
                                                  // root and once as the swipe layout, because both
                                                  // are the same view.
                                                  return MainFragmentBinding(videosSwiper, adsLayout, errorBtn,
                                                          errorMsg, exp, textInputLayout2, logoIv, profileIv,
                                                          profileIv2, playIcon, settingsLayout, findVideosLayout, tvHint,
                                                          videos, videosSwiper, videosText) as T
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
                        }
                      }
                    }
                  }
                }
              }
            }
          }
          // Reached when any lookup above returns null; for example, if R.id.errorMsg is absent
          // the chain stops there and the message gives that id's full resource name.
          val resourceName = view.resources.getResourceName(viewId)
          throw NullPointerException("Missing required view with ID: $resourceName")
        }
        }
}
