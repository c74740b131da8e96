/*
 * Hilt calls the overload that matches each fragment's type. Each overload fills the shared base
 * fields, then assigns that fragment's own dependencies. Those come from the singleton provider
 * fields or from the two builder methods at the end. Layout bindings are inflated from the
 * constructor's fragment, the one this component was created for, and adapters that need a context
 * take the activity from activityComponent. No state is kept between calls beyond the four
 * constructor properties.
 */
package com.teldeto.alldownloadvideos

import androidx.fragment.app.Fragment
import app.binding.LinearContainerBinding
import app.binding.ListStateBinding
import app.binding.RecyclerScreenBinding
import app.binding.SettingsPanelBinding
import app.binding.SwipeRefreshBinding
import app.binding.TabbedEditorBinding
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.adapters.DownloadsAdapter
import com.teldeto.alldownloadvideos.ui.adapters.HomeItemAdapter
import com.teldeto.alldownloadvideos.ui.adapters.PrivateVideosAdapter
import com.teldeto.alldownloadvideos.ui.adapters.ProgressAdapter
import com.teldeto.alldownloadvideos.ui.adapters.WhatsAppVideoAdapter
import com.teldeto.alldownloadvideos.ui.base.BaseCoreActivity
import com.teldeto.alldownloadvideos.ui.base.BaseFragment
import com.teldeto.alldownloadvideos.ui.base.BaseMediaStoreFragment
import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionFragment
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsFragment
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.FeedbackFragment
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragment
import com.teldeto.alldownloadvideos.ui.fragments.InProgressVideoDelegate
import com.teldeto.alldownloadvideos.ui.fragments.LocalVideosFragment
import com.teldeto.alldownloadvideos.ui.fragments.OpenedTabsFragment
import com.teldeto.alldownloadvideos.ui.fragments.PagerPlaceholderFragment
import com.teldeto.alldownloadvideos.ui.fragments.QueueFragment
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsPlayerFragment
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragment
import com.teldeto.alldownloadvideos.ui.fragments.private_folder.PrivateVideosFragment
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment2
import com.teldeto.alldownloadvideos.utils.adscontroller.PositionFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsFragment as DownloadedMediaFragment

/**
 * Injects members into each fragment type (Hilt's fragment component). Every method first sets the
 * fields BaseFragment declares through injectFragment(BaseFragment), then the fields of that
 * fragment. Bindings and adapters are built anew for each fragment; the rest comes from
 * singletonComponent.
 */
class FragmentComponentImpl(
        val singletonComponent: AppComponent2,
        val activityRetainedComponent: ServiceComponent,
        val activityComponent: ActivityComponentImpl,
        val fragment: Fragment
) : FragmentsSubcomponent() {

        /**
         * A fragment's view models come from the same keys and view-model component as its
         * activity's.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.getHiltInternalFactoryFactory()
        }

        // The fields of BaseFragment, shared by every fragment below.
        override fun injectFragment(baseFragment: BaseFragment) {
        // Field names differ from provider names (listProvider comes from searchEngineManager,
        // utilityHelper from clipboardHelper, googleMobileAdsConsentManager from adsController),
        // so pair a new field by this list, not by its name.
        baseFragment.pref = singletonComponent.myPref.get()
        baseFragment.listProvider = singletonComponent.searchEngineManager.get()
        baseFragment.internetController = singletonComponent.networkHelper.get()
        baseFragment.dialogUtils = singletonComponent.dialogHelper.get()
        baseFragment.googleMobileAdsConsentManager = singletonComponent.adsController.get()
        baseFragment.utilityHelper = singletonComponent.clipboardHelper.get()
        baseFragment.inProgressRepository = singletonComponent.progressManager.get()
        baseFragment.interstitialSplashController = singletonComponent.interstitialSplashController.get()
        baseFragment.inputController = singletonComponent.keyboardHelper.get()
        }

        override fun injectWebViewFragment(browserWindow2: BrowserWindow) {
        // The cast picks the BaseFragment overload of injectFragment, so the base fields are set
        // before the browser's own.
        injectFragment(browserWindow2 as BaseFragment)
        browserWindow2.coroutineDispatcher = singletonComponent.ioDispatcher.get()
        browserWindow2.videosListManager = singletonComponent.foundVideosRepository.get()
        // downloadDependencies builds a new object on each call, so this window, HomeFragment and
        // ShortsPlayerFragment each hold their own DownloadDependencies.
        browserWindow2.downloader = downloadDependencies()
        browserWindow2.requestManager = singletonComponent.glide.get()
        }

        override fun injectBaseFragment(baseCoreActivity: BaseCoreActivity) {
        // The argument is cast to BaseFragment, so it must be one at runtime or the cast throws
        // ClassCastException; only the base fields are set.
        injectFragment(baseCoreActivity as BaseFragment)
        }

        override fun injectViewFragment(baseMediaStoreFragment: BaseMediaStoreFragment) {
        injectFragment(baseMediaStoreFragment as BaseFragment)
        }

        override fun injectWebViewComponent(storagePermissionFragment: BaseStoragePermissionFragment) {
        injectFragment(storagePermissionFragment as BaseFragment)
        }

        override fun injectFragment(downloadsFragment: DownloadsFragment) {
        // Without this cast the call would resolve to this same DownloadsFragment overload and
        // recurse until the stack overflows; the cast sends it to the BaseFragment one.
        injectFragment(downloadsFragment as BaseFragment)
        // The adapter takes the injector's activity, preferences, Glide and thumbnail options,
        // then the IO dispatcher before the main one; keep that order when changing arguments.
        downloadsFragment.wAVideoAdapter = WhatsAppVideoAdapter(activityComponent.activity,
                singletonComponent.myPref.get(), singletonComponent.glide.get(),
                singletonComponent.thumbnailOptions.get(), singletonComponent.ioDispatcher.get(),
                singletonComponent.mainDispatcher.get())
        }

        override fun inject(fragment: DownloadsMainFragment) {
        injectFragment(fragment as BaseFragment)
        // The parameter named fragment hides the constructor property, so this.fragment is what
        // reaches the host fragment's layoutInflater; without this. the parameter's inflater would
        // be read instead.
        fragment.binding = TabbedEditorBinding.inflate(this.fragment.layoutInflater)
        }

        override fun inject(fragment: FeedbackFragment) {
        injectFragment(fragment as BaseFragment)
        }

        override fun inject(delegate: InProgressVideoDelegate) {
        // InProgressVideoDelegate is cast to BaseFragment, so it must extend it at runtime; only
        // the base fields are set.
        injectFragment(delegate as BaseFragment)
        }

        override fun inject(fragment: HomeFragment) {
        injectFragment(fragment as BaseFragment)
        // Fade-out is the first of the two fade animations the graph builds (id 43), fade-in the
        // second (id 44).
        fragment.animFadeOut = singletonComponent.inAnimation.get()
        fragment.animFadeIn = singletonComponent.outAnimation.get()
        fragment.animSlideIn = singletonComponent.itemAnimation.get()
        // downloaderSdk reads the same downloadController provider that QueueFragment's
        // queueRepository and every DownloadDependencies use.
        fragment.downloaderSdk = singletonComponent.downloadController.get()
        fragment.videosListManager = singletonComponent.foundVideosRepository.get()
        fragment.parsingHelper = singletonComponent.m3u8Parser.get()
        fragment.downloader = downloadDependencies()
        fragment.requestManager = singletonComponent.glide.get()
        // HomeItemAdapter is made here with the activity, preferences, network helper and Glide,
        // so each HomeFragment gets its own adapter.
        fragment.adapter = HomeItemAdapter(activityComponent.activity, singletonComponent.myPref.get(),
                singletonComponent.networkHelper.get(), singletonComponent.glide.get())
        }

        override fun inject(fragment: LocalVideosFragment) {
        injectFragment(fragment as BaseFragment)
        fragment.binding = ListStateBinding.inflate(this.fragment.layoutInflater)
        fragment.permissionsHelper = singletonComponent.permissionsHelper.get()
        // LocalVideosFragment and the DownloadedMediaFragment overload both call downloadsAdapter,
        // and each gets a separate DownloadsAdapter.
        fragment.downloadAdapter = downloadsAdapter()
        }

        override fun inject(fragment: OpenedTabsFragment) {
        injectFragment(fragment as BaseFragment)
        // apply sets activity, glide and requestOptions before the adapter is assigned, so the
        // fragment never holds an adapter missing them; the diff callback is the shared
        // OpenedTabsDiffCallbacks.diffCallback object.
        fragment.openTabsAdapter = com.teldeto.alldownloadvideos.ui.adapters.OpenedTabsAdapter(com.teldeto.alldownloadvideos.ui.adapters.OpenedTabsDiffCallbacks.diffCallback).apply {
            activity = activityComponent.activity
            glide = singletonComponent.glide.get()
            requestOptions = singletonComponent.iconOptions.get()
        }
        }

        override fun inject(fragment: PagerPlaceholderFragment) {
        injectFragment(fragment as BaseFragment)
        }

        override fun injectFragment(queueFragment: QueueFragment) {
        injectFragment(queueFragment as BaseFragment)
        // queueRepository and downloaderRepository come from two different providers,
        // downloadController and downloaderRepository.
        queueFragment.queueRepository = singletonComponent.downloadController.get()
        queueFragment.downloaderRepository = singletonComponent.downloaderRepository.get()
        // ProgressAdapter takes only the activity, with no Glide or dispatchers.
        queueFragment.queueRecyclerAdapter = ProgressAdapter(activityComponent.activity)
        }

        override fun inject(fragment: SettingsFragment) {
        injectFragment(fragment as BaseFragment)
        fragment.binding = SettingsPanelBinding.inflate(this.fragment.layoutInflater)
        // The settings, shorts and set-pin fragments all receive both dispatchers, IO as
        // coroutineDispatcher and main as mainCoroutineDispatcher.
        fragment.coroutineDispatcher = singletonComponent.ioDispatcher.get()
        fragment.mainCoroutineDispatcher = singletonComponent.mainDispatcher.get()
        }

        override fun inject(fragment: ShortsMainFragment) {
        injectFragment(fragment as BaseFragment)
        fragment.coroutineDispatcher = singletonComponent.ioDispatcher.get()
        fragment.mainCoroutineDispatcher = singletonComponent.mainDispatcher.get()
        }

        override fun inject(fragment: ShortsPlayerFragment) {
        injectFragment(fragment as BaseFragment)
        // preferences is filled from the downloadHelperDeps provider, not from myPref as the base
        // pref field is.
        fragment.preferences = singletonComponent.downloadHelperDeps.get()
        fragment.downloader = downloadDependencies()
        fragment.videosListManager = singletonComponent.foundVideosRepository.get()
        // The progressive and the default media source factories are each set from their own
        // provider.
        fragment.progressiveMediaSourceFactory = singletonComponent.progressiveMediaSourceFactory.get()
        fragment.defaultMediaSourceFactory = singletonComponent.defaultMediaSourceFactory.get()
        fragment.requestManager = singletonComponent.glide.get()
        // animUpdown and animShare both read the one animation provider.
        fragment.animUpdown = singletonComponent.animation.get()
        fragment.animShare = singletonComponent.animation.get()
        }

        override fun inject(fragment: SocialFragment) {
        injectFragment(fragment as BaseFragment)
        // RecyclerScreenBinding comes from the host fragment's inflater, via this.fragment for the
        // same shadowing reason as in DownloadsMainFragment.
        fragment.binding = RecyclerScreenBinding.inflate(this.fragment.layoutInflater)
        fragment.requestManager = singletonComponent.glide.get()
        }

        override fun injectFragment(whatsAppStatusFragment: WhatsAppStatusFragment) {
        // Only the base fields are set; the cast again keeps the call from recursing into this
        // overload.
        injectFragment(whatsAppStatusFragment as BaseFragment)
        }

        override fun injectFragment(downloadsFragment: DownloadedMediaFragment) {
        injectFragment(downloadsFragment as BaseFragment)
        // Unlike the inject overloads, the parameter here is named downloadsFragment, so the bare
        // fragment on this line already means the constructor property and needs no this.
        downloadsFragment.binding = SwipeRefreshBinding.inflate(fragment.layoutInflater)
        downloadsFragment.permissionsHelper = singletonComponent.permissionsHelper.get()
        downloadsFragment.downloadAdapter = downloadsAdapter()
        }

        override fun inject(fragment: PrivateVideosFragment) {
        injectFragment(fragment as BaseFragment)
        // This adapter, like downloadsAdapter, takes the activity from fragmentActivity.get()
        // rather than activityComponent.activity, and its dispatchers come IO first, then main.
        fragment.privateVideosAdapter = PrivateVideosAdapter(activityComponent.fragmentActivity.get(),
                singletonComponent.glide.get(), singletonComponent.coverOptions.get(),
                singletonComponent.dialogHelper.get(), singletonComponent.ioDispatcher.get(),
                singletonComponent.mainDispatcher.get())
        }

        override fun inject(fragment: SetPinFragment) {
        injectFragment(fragment as BaseFragment)
        fragment.mainCoroutineDispatcher = singletonComponent.mainDispatcher.get()
        fragment.coroutineDispatcher = singletonComponent.ioDispatcher.get()
        }

        override fun inject(fragment: SetPinFragment2) {
        injectFragment(fragment as BaseFragment)
        }

        override fun inject(fragment: PositionFragment) {
        injectFragment(fragment as BaseFragment)
        // PositionFragment gets only a LinearContainerBinding beyond the base fields.
        fragment.binding = LinearContainerBinding.inflate(this.fragment.layoutInflater)
        }

        /**
         * A new DownloadDependencies per injection, as in ActivityComponentImpl.
         */
        fun downloadDependencies(): DownloadDependencies {
        // The three arguments come in the order found-videos repository, download controller,
        // download storage.
        return DownloadDependencies(singletonComponent.foundVideosRepository.get(), singletonComponent.downloadController.get(), singletonComponent.downloadStorage.get())
        }

        /**
         * The downloaded-media list adapter, built anew for each fragment that shows it.
         */
        fun downloadsAdapter(): DownloadsAdapter {
        // Ten arguments; here the main dispatcher comes before the IO one, the opposite of
        // WhatsAppVideoAdapter and PrivateVideosAdapter, so swapped dispatchers would still
        // compile.
        return DownloadsAdapter(activityComponent.fragmentActivity.get(), singletonComponent.myPref.get(),
                singletonComponent.dialogHelper.get(), singletonComponent.glide.get(),
                singletonComponent.coverOptions.get(), singletonComponent.mainDispatcher.get(),
                singletonComponent.ioDispatcher.get(), singletonComponent.interstitialSplashController.get(),
                singletonComponent.networkHelper.get(), singletonComponent.adsController.get())
        }
}
