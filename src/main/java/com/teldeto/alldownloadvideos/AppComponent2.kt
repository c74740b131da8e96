/*
 * Builds the app's dependency graph by hand in the shape Dagger and Hilt use. Each field of
 * AppComponent2 is a cached Provider, and every one of those delegates to a SwitchingProvider
 * whose integer id selects the construction code. Nothing is built when the component is
 * constructed. The first get() on a field runs its branch, and that branch calls get() on the
 * fields it depends on, so the graph is resolved on demand in dependency order rather than field
 * order. The main chains are: Room database to DAOs to download repositories to
 * CustomWorkerFactory; one media cache factory to the media source factories; and, per remote API,
 * a Retrofit builder, a service and a repository.
 */
package com.teldeto.alldownloadvideos

import android.content.ClipboardManager
import android.media.AudioManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import builders.AdsBuilder
import com.cynero.core.services.downloader.DownloaderService as DownTypeProvider
import com.cynero.core.services.downloader.DownloaderServiceImpl as DownTypeProviderImpl
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphQlService
import com.cynero.url_parser.impls.main_sites.insta.impl.graphql.InstaGraphqlClient
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.common.collect.ImmutableSet
import com.teldeto.alldownloadvideos.ads.interstitial.InterstitialSplashController
import com.teldeto.alldownloadvideos.ads.openAd.AppOpenAdController
import com.teldeto.alldownloadvideos.ads.openAd.AppOpenAdManager
import com.teldeto.alldownloadvideos.apis.repository.FetchDataRepository
import com.teldeto.alldownloadvideos.apis.repository.FetchDownloaderData
import com.teldeto.alldownloadvideos.billing.repository.PremiumRepository
import com.teldeto.alldownloadvideos.billing.repository.PremiumRepositoryImpl
import com.teldeto.alldownloadvideos.data.db.AppDataBase
import com.teldeto.alldownloadvideos.data.db.history.HistoryDao
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDao
import com.teldeto.alldownloadvideos.data.downloaderr.data.downloder.DownloadDaoImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.DownloadTaskRepositoryImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.DownloaderRepositoryImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.InprogressRepositoryImpl
import com.teldeto.alldownloadvideos.data.downloaderr.data.repository.UrisHelper
import com.teldeto.alldownloadvideos.data.gag.remote.GAGService
import com.teldeto.alldownloadvideos.data.gag.repo.GAGRepo
import com.teldeto.alldownloadvideos.data.myFunVideo.remote.MyFunVideoService
import com.teldeto.alldownloadvideos.data.myFunVideo.repo.MyFunVideoRepo
import com.teldeto.alldownloadvideos.data.parsing.FoundVideosRepository
import com.teldeto.alldownloadvideos.data.parsing.JsBridgeRepositoryImpl
import com.teldeto.alldownloadvideos.data.parsing.M3u8ParserImpl
import com.teldeto.alldownloadvideos.data.parsing.ParsingHelper
import com.teldeto.alldownloadvideos.data.tiktok.save.video.SaveVideoFileMK
import com.teldeto.alldownloadvideos.data.suggestions.repo.SuggestionRepo
import com.teldeto.alldownloadvideos.data.suggestions.service.SuggestionService
import com.teldeto.alldownloadvideos.data.trendVideos.remote.TrendVideoService
import com.teldeto.alldownloadvideos.data.trendVideos.repo.TrendVideoRepo
import com.teldeto.alldownloadvideos.ui.activities.premium.PremiumDataSource
import com.teldeto.alldownloadvideos.ui.activities.premium.PremiumDataSourceImpl
import com.teldeto.alldownloadvideos.ui.fragments.downloads.PermissionsHelper
import com.teldeto.alldownloadvideos.utils.AppPreferences
import com.teldeto.alldownloadvideos.utils.AudioFocusHelper
import com.teldeto.alldownloadvideos.utils.ClipboardHelper
import com.teldeto.alldownloadvideos.utils.DialogHelper
import com.teldeto.alldownloadvideos.utils.DownloadHelper as DownloadHelperDeps
import com.teldeto.alldownloadvideos.utils.KeyboardHelper
import com.teldeto.alldownloadvideos.utils.NetworkHelper
import com.teldeto.alldownloadvideos.utils.SearchEngineManager
import com.teldeto.alldownloadvideos.utils.adscontroller.GoogleMobileAdsConsentManager
import splash.config.RemoteConfigManager2
import download.db.InProgressVideoDao
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.room.Room
import helpers.ContextHelper
import imageoptions.ImageRequestOptions
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import intents.IntentMainProvider
import internet.InternetController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import java.io.File
import android.content.Context
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import notifications.NotificationHelper
import progress.DownloadDao
import repositories.DownloadTaskDao
import repositories.DownloaderRepository
import repositories.InprogressRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sdk.DownloaderSdk
import sdk.FilesSdk
import settings.SettingsRepository
import app.validation.UrlValidator as UrlParser
import urlparser.UrlValidator as UrlParserImpl

/**
 * Holds one cached provider per binding, plus the ApplicationContextModule that every
 * Context-based branch reads from. Constructing the component only wraps SwitchingProviders, so no
 * object in the graph exists until some caller asks for it. inject and retainedComponentBuilder
 * are the entry points that hand these singletons to the rest of the app.
 */
class AppComponent2(@JvmField val applicationModule: ApplicationContextModule) : AppComponent() {
  /**
   * Self reference passed to AdsBuilder, so builders created from here see the same cached
   * instances as this component.
   */
  @JvmField val appComponent: AppComponent2 = this

  /**
   * DoubleCheck.provider caches the first result. The first get() runs SwitchingProvider id 0 and
   * stores the AppPreferences, and every later get() from any thread returns that same object.
   */
  @JvmField val myPref: Provider<AppPreferences> = DoubleCheck.provider<AppPreferences>(SwitchingProvider(this, 0))

  /**
   * The single Room instance from id 5 is shared by ids 4, 58 and 66, which each pull one DAO out
   * of it, so those DAOs all talk to one database.
   */
  @JvmField val appDatabase: Provider<AppDataBase> = DoubleCheck.provider<AppDataBase>(SwitchingProvider(this, 5))

  @JvmField val inProgressVideoDao: Provider<InProgressVideoDao> = DoubleCheck.provider<InProgressVideoDao>(SwitchingProvider(this, 4))

  /**
   * Id 3 wraps the DAO from id 4, so the first get() here also opens the database binding.
   */
  @JvmField val inprogressRepository: Provider<InprogressRepository> = DoubleCheck.provider<InprogressRepository>(SwitchingProvider(this, 3))

  /**
   * Named progressManager but typed DownloadDao; id 2 builds DownloadDaoImpl over the in-progress
   * repository from id 3.
   */
  @JvmField val progressManager: Provider<DownloadDao> = DoubleCheck.provider<DownloadDao>(SwitchingProvider(this, 2))

  @JvmField val getIntentMain: Provider<IntentMainProvider> = DoubleCheck.provider<IntentMainProvider>(SwitchingProvider(this, 8))

  @JvmField val notificationManager: Provider<NotificationHelper> = DoubleCheck.provider<NotificationHelper>(SwitchingProvider(this, 7))

  /**
   * Id 6 needs ids 2, 3 and 7, so first access builds the in-progress chain and the notification
   * helper, which itself pulls id 8.
   */
  @JvmField val downloaderRepository: Provider<DownloaderRepository> = DoubleCheck.provider<DownloaderRepository>(SwitchingProvider(this, 6))

  @JvmField val internetControllerForDownloader: Provider<InternetController> = DoubleCheck.provider<InternetController>(SwitchingProvider(this, 9))

  @JvmField val downTypeProvider: Provider<DownTypeProvider> = DoubleCheck.provider<DownTypeProvider>(SwitchingProvider(this, 10))

  /**
   * The first get() on the worker factory builds ids 2, 6, 9, 10, 7 and 49, the last being the
   * shared media cache factory, before the factory itself is created.
   */
  @JvmField val workerFactory: Provider<CustomWorkerFactory> = DoubleCheck.provider<CustomWorkerFactory>(SwitchingProvider(this, 1))

  @JvmField val ioDispatcher: Provider<CoroutineDispatcher> = DoubleCheck.provider<CoroutineDispatcher>(SwitchingProvider(this, 12))

  /**
   * The application scope (id 11) runs on the IO dispatcher from id 12 and is shared by the
   * consent manager, DownloadHelperDeps and FetchDataRepository.
   */
  @JvmField val coroutineScope: Provider<CoroutineScope> = DoubleCheck.provider<CoroutineScope>(SwitchingProvider(this, 11))

  @JvmField val networkHelper: Provider<NetworkHelper> = DoubleCheck.provider<NetworkHelper>(SwitchingProvider(this, 14))

  @JvmField val adsController: Provider<GoogleMobileAdsConsentManager> = DoubleCheck.provider<GoogleMobileAdsConsentManager>(SwitchingProvider(this, 15))

  /**
   * Id 13 depends on ids 14, 0 and 15, so asking for the open-ad manager also builds the network
   * helper, the preferences and the consent manager with its scope.
   */
  @JvmField val openAdManager: Provider<AppOpenAdManager> = DoubleCheck.provider<AppOpenAdManager>(SwitchingProvider(this, 13))

  @JvmField val glide: Provider<RequestManager> = DoubleCheck.provider<RequestManager>(SwitchingProvider(this, 17))

  /**
   * Ids 18, 19, 25 and 46 all produce ImageRequestOptions, so callers must choose the field by
   * name; the type alone does not identify which options they get.
   */
  @JvmField val thumbnailOptions: Provider<ImageRequestOptions> = DoubleCheck.provider<ImageRequestOptions>(SwitchingProvider(this, 18))

  @JvmField val placeholderOptions: Provider<ImageRequestOptions> = DoubleCheck.provider<ImageRequestOptions>(SwitchingProvider(this, 19))

  @JvmField val searchEngineManager: Provider<SearchEngineManager> = DoubleCheck.provider<SearchEngineManager>(SwitchingProvider(this, 20))

  @JvmField val mainDispatcher: Provider<MainCoroutineDispatcher> = DoubleCheck.provider<MainCoroutineDispatcher>(SwitchingProvider(this, 21))

  /**
   * Id 16 draws on eight bindings, including both dispatchers, so the first dialog helper request
   * also creates the Glide manager and the search engine manager.
   */
  @JvmField val dialogHelper: Provider<DialogHelper> = DoubleCheck.provider<DialogHelper>(SwitchingProvider(this, 16))

  @JvmField val interstitialSplashController: Provider<InterstitialSplashController> = DoubleCheck.provider<InterstitialSplashController>(SwitchingProvider(this, 22))

  @JvmField val inputMethodManager: Provider<InputMethodManager> = DoubleCheck.provider<InputMethodManager>(SwitchingProvider(this, 24))

  @JvmField val keyboardHelper: Provider<KeyboardHelper> = DoubleCheck.provider<KeyboardHelper>(SwitchingProvider(this, 23))

  @JvmField val iconOptions: Provider<ImageRequestOptions> = DoubleCheck.provider<ImageRequestOptions>(SwitchingProvider(this, 25))

  @JvmField val clipboardManager: Provider<ClipboardManager> = DoubleCheck.provider<ClipboardManager>(SwitchingProvider(this, 27))

  @JvmField val clipboardHelper: Provider<ClipboardHelper> = DoubleCheck.provider<ClipboardHelper>(SwitchingProvider(this, 26))

  @JvmField val audioManager: Provider<AudioManager> = DoubleCheck.provider<AudioManager>(SwitchingProvider(this, 29))

  @JvmField val audioHelper: Provider<AudioFocusHelper> = DoubleCheck.provider<AudioFocusHelper>(SwitchingProvider(this, 28))

  /**
   * Typed DefaultTrackSelector despite the field name; id 30 creates one selector, and every user
   * of this field receives that same object.
   */
  @JvmField val fileHelper: Provider<DefaultTrackSelector> = DoubleCheck.provider<DefaultTrackSelector>(SwitchingProvider(this, 30))

  /**
   * Each Animation field (ids 31, 43, 44, 47) loads its animation once, and all callers of the
   * same field receive the same Animation object.
   */
  @JvmField val animation: Provider<Animation> = DoubleCheck.provider<Animation>(SwitchingProvider(this, 31))

  /**
   * The parsing chain runs id 35 to 34 to 33 to 32: the GraphQL client feeds the URL parser, which
   * feeds the M3U8 parser, which feeds FoundVideosRepository.
   */
  @JvmField val graphQlConfigs: Provider<InstaGraphQlService> = DoubleCheck.provider<InstaGraphQlService>(SwitchingProvider(this, 35))

  @JvmField val urlParser: Provider<UrlParser> = DoubleCheck.provider<UrlParser>(SwitchingProvider(this, 34))

  @JvmField val m3u8Parser: Provider<M3u8ParserImpl> = DoubleCheck.provider<M3u8ParserImpl>(SwitchingProvider(this, 33))

  @JvmField val foundVideosRepository: Provider<FoundVideosRepository> = DoubleCheck.provider<FoundVideosRepository>(SwitchingProvider(this, 32))

  @JvmField val downloadController: Provider<DownloaderSdk> = DoubleCheck.provider<DownloaderSdk>(SwitchingProvider(this, 36))

  @JvmField val downloadStorage: Provider<FilesSdk> = DoubleCheck.provider<FilesSdk>(SwitchingProvider(this, 37))

  @JvmField val adsHelper: Provider<RemoteConfigManager2> = DoubleCheck.provider<RemoteConfigManager2>(SwitchingProvider(this, 38))

  @JvmField val openAdLoader: Provider<AppOpenAdController> = DoubleCheck.provider<AppOpenAdController>(SwitchingProvider(this, 39))

  @JvmField val saveVideoFile: Provider<SaveVideoFileMK> = DoubleCheck.provider<SaveVideoFileMK>(SwitchingProvider(this, 41))

  @JvmField val downloadHelperDeps: Provider<DownloadHelperDeps> = DoubleCheck.provider<DownloadHelperDeps>(SwitchingProvider(this, 40))

  @JvmField val premiumRepository: Provider<PremiumRepository> = DoubleCheck.provider<PremiumRepository>(SwitchingProvider(this, 42))

  @JvmField val inAnimation: Provider<Animation> = DoubleCheck.provider<Animation>(SwitchingProvider(this, 43))

  @JvmField val outAnimation: Provider<Animation> = DoubleCheck.provider<Animation>(SwitchingProvider(this, 44))

  @JvmField val permissionsHelper: Provider<PermissionsHelper> = DoubleCheck.provider<PermissionsHelper>(SwitchingProvider(this, 45))

  @JvmField val coverOptions: Provider<ImageRequestOptions> = DoubleCheck.provider<ImageRequestOptions>(SwitchingProvider(this, 46))

  @JvmField val itemAnimation: Provider<Animation> = DoubleCheck.provider<Animation>(SwitchingProvider(this, 47))

  /**
   * One CacheDataSource.Factory (id 49) is shared by the worker factory (id 1) and both media
   * source factories (ids 48 and 50), so downloading and playback read and write the same cache.
   */
  @JvmField val cacheDataSourceFactory: Provider<CacheDataSource.Factory> = DoubleCheck.provider<CacheDataSource.Factory>(SwitchingProvider(this, 49))

  @JvmField val progressiveMediaSourceFactory: Provider<ProgressiveMediaSource.Factory> = DoubleCheck.provider<ProgressiveMediaSource.Factory>(SwitchingProvider(this, 48))

  @JvmField val defaultMediaSourceFactory: Provider<DefaultMediaSourceFactory> = DoubleCheck.provider<DefaultMediaSourceFactory>(SwitchingProvider(this, 50))

  @JvmField val downloadTaskDao: Provider<DownloadTaskDao> = DoubleCheck.provider<DownloadTaskDao>(SwitchingProvider(this, 52))

  @JvmField val urisHelper: Provider<UrisHelper> = DoubleCheck.provider<UrisHelper>(SwitchingProvider(this, 53))

  @JvmField val fetchDownloaderData: Provider<FetchDownloaderData> = DoubleCheck.provider<FetchDownloaderData>(SwitchingProvider(this, 51))

  @JvmField val fetchDataRepository: Provider<FetchDataRepository> = DoubleCheck.provider<FetchDataRepository>(SwitchingProvider(this, 54))

  /**
   * Remote APIs come in triples of builder, service and repository; here these are ids 57, 56 and
   * 55. The builder is cached, and the service is created from it once.
   */
  @JvmField val gagRetrofitBuilder: Provider<Retrofit.Builder> = DoubleCheck.provider<Retrofit.Builder>(SwitchingProvider(this, 57))

  @JvmField val gagService: Provider<GAGService> = DoubleCheck.provider<GAGService>(SwitchingProvider(this, 56))

  @JvmField val gagRepo: Provider<GAGRepo> = DoubleCheck.provider<GAGRepo>(SwitchingProvider(this, 55))

  /**
   * The history DAO (id 58) comes from the same database instance as the in-progress and tabs
   * DAOs.
   */
  @JvmField val historyDao: Provider<HistoryDao> = DoubleCheck.provider<HistoryDao>(SwitchingProvider(this, 58))

  @JvmField val myFunRetrofitBuilder: Provider<Retrofit.Builder> = DoubleCheck.provider<Retrofit.Builder>(SwitchingProvider(this, 61))

  @JvmField val myFunVideoService: Provider<MyFunVideoService> = DoubleCheck.provider<MyFunVideoService>(SwitchingProvider(this, 60))

  @JvmField val myFunVideoRepo: Provider<MyFunVideoRepo> = DoubleCheck.provider<MyFunVideoRepo>(SwitchingProvider(this, 59))

  /**
   * Id 62 builds PremiumDataSourceImpl over the shared preferences; it is separate from
   * premiumRepository (id 42), though both wrap the same AppPreferences.
   */
  @JvmField val premiumDataSource: Provider<PremiumDataSource> = DoubleCheck.provider<PremiumDataSource>(SwitchingProvider(this, 62))

  @JvmField val suggestionsRetrofit: Provider<Retrofit.Builder> = DoubleCheck.provider<Retrofit.Builder>(SwitchingProvider(this, 65))

  @JvmField val suggestionService: Provider<SuggestionService> = DoubleCheck.provider<SuggestionService>(SwitchingProvider(this, 64))

  @JvmField val suggestionRepo: Provider<SuggestionRepo> = DoubleCheck.provider<SuggestionRepo>(SwitchingProvider(this, 63))

  @JvmField val tabsDao: Provider<TabsDao> = DoubleCheck.provider<TabsDao>(SwitchingProvider(this, 66))

  @JvmField val trendRetrofitBuilder: Provider<Retrofit.Builder> = DoubleCheck.provider<Retrofit.Builder>(SwitchingProvider(this, 69))

  @JvmField val trendVideoService: Provider<TrendVideoService> = DoubleCheck.provider<TrendVideoService>(SwitchingProvider(this, 68))

  @JvmField val trendVideoRepo: Provider<TrendVideoRepo> = DoubleCheck.provider<TrendVideoRepo>(SwitchingProvider(this, 67))

  @JvmField val jsBridgeRepository: Provider<JsBridgeRepositoryImpl> = DoubleCheck.provider<JsBridgeRepositoryImpl>(SwitchingProvider(this, 71))

  /**
   * Id 70 reuses the cached M3U8 parser and found-videos repository, so ParsingHelper and any
   * direct users of those fields share their state.
   */
  @JvmField val parsingHelper: Provider<ParsingHelper> = DoubleCheck.provider<ParsingHelper>(SwitchingProvider(this, 70))

  /**
   * Copies singletons into AppClass. The first line builds the preferences, and openAdManager (id
   * 13) creates the network helper and consent manager on the way, so the later get() calls return
   * instances that are already cached.
   */
  override fun inject(appClass: AppClass) {
    appClass.pref = myPref.get()
    appClass.customWorkerFactory = workerFactory.get()
    appClass.coroutineScope = coroutineScope.get()
    appClass.appOpenAdManager = openAdManager.get()
    appClass.adsController = adsController.get()
    networkHelper.get()
    myPref.get()
  }

  /**
   * Returns an empty immutable set, so no Boolean value is contributed through this binding.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> {
    return ImmutableSet.of()
  }

  /**
   * Each call makes a new AdsBuilder, but every one holds this component and therefore reaches the
   * same cached singletons.
   */
  override fun retainedComponentBuilder(): AdsBuilder {
    return AdsBuilder(appComponent)
  }

  /**
   * A single Provider class serves every binding: the id fixed when a field is created picks a
   * branch in get(). It does no caching itself; DoubleCheck around it does. Ids are not in field
   * order, so adding a binding needs an unused id, a field wrapping it and a matching branch here.
   */
  class SwitchingProvider<T>(@JvmField val appComponent: AppComponent2, @JvmField val id: Int) : Provider<T> {

    // Builds the instance bound to this provider's id.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val component = appComponent
      val providerId = id
      // Branches obtain dependencies through the component's cached fields instead of constructing
      // them, so each shared object is created once. For example, a first request for id 1 asks id
      // 2, which asks id 3, then id 4, which finally opens the database through id 5.
      when (providerId) {
        0 -> {
          val context = component.applicationModule.context
          return AppPreferences(context) as T
        }
        1 -> {
          val progressManager = component.progressManager.get()
          val downloaderRepository = component.downloaderRepository.get()
          val internetController = component.internetControllerForDownloader.get()
          // SettingsRepository is constructed in place rather than taken from a field, so it is
          // not shared with anything else; because workerFactory is cached, this branch runs once.
          val settingsRepository = SettingsRepository()
          val downTypeProvider = component.downTypeProvider.get()
          val notificationManager = component.notificationManager.get()
          return CustomWorkerFactory(progressManager, downloaderRepository, internetController, settingsRepository, downTypeProvider, notificationManager, component.cacheDataSourceFactory.get()) as T
        }
        2 -> {
          val inprogressRepository = component.inprogressRepository.get()
          return DownloadDaoImpl(inprogressRepository) as T
        }
        3 -> {
          val inProgressVideoDao = component.inProgressVideoDao.get()
          return InprogressRepositoryImpl(inProgressVideoDao) as T
        }
        4 -> {
          val appDb = component.appDatabase.get()
          val inProgressVideoDao = appDb.inProgressVideoDao()
          // checkNotNullFromProvides throws NullPointerException if the database hands back a null
          // DAO, so such a failure surfaces here instead of at the first query.
          Preconditions.checkNotNullFromProvides(inProgressVideoDao)
          return inProgressVideoDao as T
        }
        5 -> {
          // The builder receives the module's application Context, so the database outlives any
          // single activity.
          val databaseBuilder = Room.databaseBuilder(component.applicationModule.context, AppDataBase::class.java, "downloader_db")
          // Room normally throws when a query runs on the main thread; this setting lifts that
          // check, so DAO calls made from the UI thread run synchronously on it.
          databaseBuilder.allowMainThreadQueries()
          // Room chains these single steps to reach version 8. For example, a database at version
          // 3 runs 3_4, 4_5, 5_6, 6_7 and 7_8 in order; a stored version with no path here makes
          // Room throw when it opens the database.
          databaseBuilder.addMigrations(AppDataBase.MIGRATION_1_2, AppDataBase.MIGRATION_2_3, AppDataBase.MIGRATION_3_4, AppDataBase.MIGRATION_4_5, AppDataBase.MIGRATION_5_6, AppDataBase.MIGRATION_6_7,
              AppDataBase.MIGRATION_7_8)
          // build() does not open the file; Room opens it, and runs any migrations, on the first
          // database access.
          return databaseBuilder.build() as T
        }
        6 -> {
          val context = component.applicationModule.context
          val progressManager = component.progressManager.get()
          val inprogressRepository = component.inprogressRepository.get()
          val notificationManager = component.notificationManager.get()
          return DownloaderRepositoryImpl(context, progressManager,
              inprogressRepository, notificationManager) as T
        }
        7 -> {
          val context = component.applicationModule.context
          val getIntentMain = component.getIntentMain.get()
          // The IntentMainProvider comes from id 8, which wraps the same application Context.
          return NotificationHelper(context, getIntentMain) as T
        }
        8 -> {
          val context = component.applicationModule.context
          // ContextHelper is what satisfies the IntentMainProvider binding.
          return ContextHelper(context) as T
        }
        9 -> {
          val context = component.applicationModule.context
          return InternetController(context) as T
        }
        10 -> {
          val context = component.applicationModule.context
          return DownTypeProviderImpl(context) as T
        }
        11 -> {
          val coroutineDispatcher = component.ioDispatcher.get()
          // CoroutineScope() adds a plain Job when the context has none. A failing child therefore
          // cancels the scope and every other coroutine launched in it.
          return CoroutineScope(coroutineDispatcher) as T
        }
        12 -> {
          val dispatcher = Dispatchers.IO
          // Dispatchers.IO is a process-wide object, so caching it only saves the lookup.
          Preconditions.checkNotNullFromProvides(dispatcher)
          return dispatcher as T
        }
        13 -> {
          val networkHelper = component.networkHelper.get()
          val myPref = component.myPref.get()
          val adsController = component.adsController.get()
          // Ids 13, 22 and 39 receive the same NetworkHelper, AppPreferences and consent manager
          // instances, so ad controllers share the network and consent state.
          return AppOpenAdManager(networkHelper, myPref, adsController) as T
        }
        14 -> {
          val context = component.applicationModule.context
          return NetworkHelper(context) as T
        }
        15 -> {
          val context = component.applicationModule.context
          val coroutineScope = component.coroutineScope.get()
          // The consent manager runs its work in the shared application scope from id 11.
          return GoogleMobileAdsConsentManager(context, coroutineScope) as T
        }
        16 -> {
          val context = component.applicationModule.context
          val myPref = component.myPref.get()
          val glide = component.glide.get()
          val thumbnailOptions = component.thumbnailOptions.get()
          val placeholderOptions = component.placeholderOptions.get()
          val searchEngineManager = component.searchEngineManager.get()
          val ioDispatcher = component.ioDispatcher.get()
          val mainDispatcher = component.mainDispatcher.get()
          // DialogHelper is given both the IO and the main dispatcher, in that argument order.
          return DialogHelper(context, myPref, glide, thumbnailOptions, placeholderOptions, searchEngineManager, ioDispatcher, mainDispatcher) as T
        }
        17 -> {
          // Glide.with on the application Context ties the request manager to the application
          // lifecycle, not to any activity, so loads through it are not paused with a screen.
          val requestManager = Glide.with(component.applicationModule.context)
          return requestManager as T
        }
        18 -> {
          // placeholder returns a more general options type, so the result is cast back to
          // ImageRequestOptions before centerCrop. This binding also fixes a 200 by 150 override
          // size.
          val options = (ImageRequestOptions().placeholder(2131231169).override(200, 150) as ImageRequestOptions).centerCrop()
          return options as T
        }
        19 -> {
          // Takes the same placeholder argument as id 18 but sets no override size.
          val options = (ImageRequestOptions().placeholder(2131231169) as ImageRequestOptions).centerCrop()
          return options as T
        }
        20 -> {
          val context = component.applicationModule.context
          return SearchEngineManager(context) as T
        }
        21 -> {
          val dispatcher = Dispatchers.Main
          Preconditions.checkNotNullFromProvides(dispatcher)
          return dispatcher as T
        }
        22 -> {
          val networkHelper = component.networkHelper.get()
          val adsController = component.adsController.get()
          val myPref = component.myPref.get()
          return InterstitialSplashController(networkHelper, myPref, adsController) as T
        }
        23 -> {
          val manager = component.inputMethodManager.get()
          return KeyboardHelper(manager) as T
        }
        24 -> {
          // The string names the input method service. A null result from getSystemService fails
          // the cast here instead of later in KeyboardHelper.
          val systemService = component.applicationModule.context.getSystemService("input_method") as InputMethodManager
          return systemService as T
        }
        25 -> {
          // Same shape as id 19, but with a different placeholder argument.
          val options = (ImageRequestOptions().placeholder(2131231215) as ImageRequestOptions).centerCrop()
          return options as T
        }
        26 -> {
          val context = component.applicationModule.context
          val manager = component.clipboardManager.get()
          val ioDispatcher = component.ioDispatcher.get()
          val mainDispatcher = component.mainDispatcher.get()
          return ClipboardHelper(context, manager, ioDispatcher, mainDispatcher) as T
        }
        27 -> {
          // The string names the clipboard service; as with ids 24 and 29, a null service fails
          // the cast immediately.
          val systemService = component.applicationModule.context.getSystemService("clipboard") as ClipboardManager
          return systemService as T
        }
        28 -> {
          val manager = component.audioManager.get()
          return AudioFocusHelper(manager) as T
        }
        29 -> {
          val systemService = component.applicationModule.context.getSystemService("audio") as AudioManager
          return systemService as T
        }
        30 -> {
          val context = component.applicationModule.context
          return DefaultTrackSelector(context) as T
        }
        31 -> {
          // loadAnimation parses the animation once for this cached field and throws
          // Resources.NotFoundException if the id cannot be resolved.
          val animation = AnimationUtils.loadAnimation(component.applicationModule.context, 2130772016)
          return animation as T
        }
        32 -> {
          val m3u8Parser = component.m3u8Parser.get()
          return FoundVideosRepository(m3u8Parser) as T
        }
        33 -> {
          val urlParser = component.urlParser.get()
          return M3u8ParserImpl(urlParser) as T
        }
        34 -> {
          val graphQlConfigs = component.graphQlConfigs.get()
          return UrlParserImpl(graphQlConfigs) as T
        }
        // InstaGraphqlClient needs no dependencies and is what satisfies the InstaGraphQlService
        // binding.
        35 -> return InstaGraphqlClient() as T
        36 -> {
          val progressManager = component.progressManager.get()
          val downloaderRepository = component.downloaderRepository.get()
          // DownloaderSdk gets the same DownloadDao and DownloaderRepository instances as the
          // worker factory, so both see one download state.
          return DownloaderSdk(progressManager, downloaderRepository) as T
        }
        37 -> {
          val context = component.applicationModule.context
          return FilesSdk(context) as T
        }
        38 -> {
          val networkHelper = component.networkHelper.get()
          return RemoteConfigManager2(networkHelper) as T
        }
        39 -> {
          val networkHelper = component.networkHelper.get()
          val adsController = component.adsController.get()
          val myPref = component.myPref.get()
          return AppOpenAdController(networkHelper, myPref, adsController) as T
        }
        40 -> {
          val coroutineScope = component.coroutineScope.get()
          val mainDispatcher = component.mainDispatcher.get()
          val saveVideoFile = component.saveVideoFile.get()
          val ioDispatcher = component.ioDispatcher.get()
          return DownloadHelperDeps(coroutineScope, mainDispatcher, saveVideoFile, ioDispatcher) as T
        }
        41 -> {
          val contentResolver = component.applicationModule.context.contentResolver
          // SaveVideoFileMK is produced by its Factory from the application ContentResolver; the
          // result is null-checked like the DAOs.
          val saveVideoFile = SaveVideoFileMK.Factory(contentResolver).create()
          Preconditions.checkNotNullFromProvides(saveVideoFile)
          return saveVideoFile as T
        }
        42 -> {
          val myPref = component.myPref.get()
          return PremiumRepositoryImpl(myPref) as T
        }
        43 -> {
          val animation = AnimationUtils.loadAnimation(component.applicationModule.context, 2130771997)
          return animation as T
        }
        44 -> {
          val animation = AnimationUtils.loadAnimation(component.applicationModule.context, 2130771996)
          return animation as T
        }
        45 -> {
          val context = component.applicationModule.context
          return PermissionsHelper(context) as T
        }
        46 -> {
          val options = (ImageRequestOptions().placeholder(2131231138) as ImageRequestOptions).centerCrop()
          return options as T
        }
        47 -> {
          val animation = AnimationUtils.loadAnimation(component.applicationModule.context, 2130772024)
          return animation as T
        }
        48 -> {
          val cacheDataSourceFactory = component.cacheDataSourceFactory.get()
          // Each media source factory gets its own extractors factory, but both use the single
          // cache-backed data source factory.
          val extractors = DefaultExtractorsFactory()
          // ProgressiveMediaSource.Factory handles single-file streams; adaptive formats go
          // through id 50.
          return ProgressiveMediaSource.Factory(cacheDataSourceFactory, extractors) as T
        }
        49 -> {
          val context = component.applicationModule.context
          // The evictor drops no cached media itself; the cache grows until the system clears the
          // cache directory (see below).
          val evictor = NoOpCacheEvictor()
          val applicationContext = context.applicationContext
          // SimpleCache allows one instance per folder within a process, and a second instance on
          // the same folder throws IllegalStateException. This branch must therefore be reached
          // only through the cached cacheDataSourceFactory field.
          val databaseProvider = StandaloneDatabaseProvider(applicationContext)
          // The media cache lives in its own folder inside the app's cache directory, so the system
          // may delete cached segments whenever it frees cache storage.
          val cache = SimpleCache(File(context.cacheDir, "media_cache"),
              evictor, databaseProvider)
          val httpFactory = DefaultHttpDataSource.Factory()
          // Lets HTTP requests follow redirects between http and https, which
          // DefaultHttpDataSource otherwise refuses.
          httpFactory.setAllowCrossProtocolRedirects(true)
          // DefaultDataSource routes http and https URIs to the HTTP factory and handles local
          // schemes such as file, asset and content itself.
          val upstreamFactory = DefaultDataSource.Factory(context, httpFactory)
          val cacheSinkFactory = CacheDataSink.Factory()
          cacheSinkFactory.setCache(cache)
          val fileFactory = FileDataSource.Factory()
          val factory = CacheDataSource.Factory()
          factory.setCache(cache)
          // Setting a write sink also leaves the cache writable (not read-only).
          factory.setCacheWriteDataSinkFactory(cacheSinkFactory)
          // Cached spans are read back from disk through plain file reads.
          factory.setCacheReadDataSourceFactory(fileFactory)
          factory.setUpstreamDataSourceFactory(upstreamFactory)
          // If reading from the cache fails, the request stops using the cache and continues from
          // upstream.
          factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
          return factory as T
        }
        50 -> {
          val cacheDataSourceFactory = component.cacheDataSourceFactory.get()
          val extractors = DefaultExtractorsFactory()
          // DefaultMediaSourceFactory picks the source type from the media item, so it can serve
          // adaptive streams when their modules are present, all on the same cache-backed data
          // source.
          return DefaultMediaSourceFactory(cacheDataSourceFactory, extractors) as T
        }
        51 -> {
          val context = component.applicationModule.context
          val downloadTaskDao = component.downloadTaskDao.get()
          val urisHelper = component.urisHelper.get()
          // FetchDownloaderData combines the Context with the task DAO and UrisHelper, both of
          // which have no dependencies.
          return FetchDownloaderData(context, downloadTaskDao, urisHelper) as T
        }
        // The DownloadTaskDao binding is satisfied by DownloadTaskRepositoryImpl, built with no
        // arguments.
        52 -> return DownloadTaskRepositoryImpl() as T
        53 -> return UrisHelper() as T
        54 -> {
          val context = component.applicationModule.context
          val coroutineScope = component.coroutineScope.get()
          val mainDispatcher = component.mainDispatcher.get()
          val searchEngineManager = component.searchEngineManager.get()
          val myPref = component.myPref.get()
          // FetchDataRepository shares the application scope and the search engine manager with
          // the other bindings that use them.
          return FetchDataRepository(context, coroutineScope, mainDispatcher, searchEngineManager, myPref) as T
        }
        55 -> {
          val service = component.gagService.get()
          val ioDispatcher = component.ioDispatcher.get()
          return GAGRepo(service, ioDispatcher) as T
        }
        56 -> {
          val builder = component.gagRetrofitBuilder.get()
          // build() creates a new Retrofit from the cached builder; the service is made once
          // because this binding itself is cached.
          val service = builder.build().create(GAGService::class.java)
          return service as T
        }
        57 -> {
          // The base URL comes from a string resource. Retrofit requires it to end with a slash
          // and throws IllegalArgumentException otherwise.
          val baseUrl = component.applicationModule.context.getString(2131951630)
          val builder = Retrofit.Builder().baseUrl(baseUrl)
              .addConverterFactory(GsonConverterFactory.create())
          return builder as T
        }
        58 -> {
          val appDb = component.appDatabase.get()
          val historyDao = appDb.historyDao()
          Preconditions.checkNotNullFromProvides(historyDao)
          return historyDao as T
        }
        59 -> {
          val service = component.myFunVideoService.get()
          val ioDispatcher = component.ioDispatcher.get()
          return MyFunVideoRepo(service, ioDispatcher) as T
        }
        60 -> {
          val builder = component.myFunRetrofitBuilder.get()
          val service = builder.build().create(MyFunVideoService::class.java)
          return service as T
        }
        61 -> {
          // Unlike ids 57, 65 and 69, this base URL is a literal, not a string resource.
          val builder = Retrofit.Builder().baseUrl("https://api.clipsource.example/")
              .addConverterFactory(GsonConverterFactory.create())
          return builder as T
        }
        62 -> {
          val myPref = component.myPref.get()
          return PremiumDataSourceImpl(myPref) as T
        }
        63 -> {
          val service = component.suggestionService.get()
          val ioDispatcher = component.ioDispatcher.get()
          return SuggestionRepo(service, ioDispatcher) as T
        }
        64 -> {
          val builder = component.suggestionsRetrofit.get()
          val service = builder.build().create(SuggestionService::class.java)
          return service as T
        }
        65 -> {
          // The suggestions builder follows the same pattern as id 57: a string resource base URL
          // and a Gson converter.
          val baseUrl = component.applicationModule.context.getString(2131951620)
          val builder = Retrofit.Builder().baseUrl(baseUrl)
              .addConverterFactory(GsonConverterFactory.create())
          return builder as T
        }
        66 -> {
          val appDb = component.appDatabase.get()
          // The tabs DAO comes from the shared database and gets the same null check as ids 4 and
          // 58.
          val tabsDao = appDb.openedTabsDao()
          Preconditions.checkNotNullFromProvides(tabsDao)
          return tabsDao as T
        }
        67 -> {
          val service = component.trendVideoService.get()
          val ioDispatcher = component.ioDispatcher.get()
          return TrendVideoRepo(service, ioDispatcher) as T
        }
        68 -> {
          val builder = component.trendRetrofitBuilder.get()
          val service = builder.build().create(TrendVideoService::class.java)
          return service as T
        }
        69 -> {
          // The trend builder gets its base URL from a string resource; it is turned into a
          // service by id 68.
          val baseUrl = component.applicationModule.context.getString(2131951634)
          val builder = Retrofit.Builder().baseUrl(baseUrl)
              .addConverterFactory(GsonConverterFactory.create())
          return builder as T
        }
        70 -> {
          val m3u8Parser = component.m3u8Parser.get()
          val jsBridgeRepository = component.jsBridgeRepository.get()
          val foundVideosRepository = component.foundVideosRepository.get()
          // ParsingHelper is handed the cached parser and repository, the same instances that
          // users of the m3u8Parser and foundVideosRepository fields receive.
          return ParsingHelper(m3u8Parser, jsBridgeRepository, foundVideosRepository) as T
        }
        // Id 71 is the highest mapped id. Any other id reaches the else branch, which throws
        // AssertionError carrying that id.
        71 -> return JsBridgeRepositoryImpl() as T
        else -> throw AssertionError(providerId)
      }
    }
  }
}

/** The application Context the graph is built from (Hilt's module keeps its getter package-private). */
val ApplicationContextModule.context: Context
  get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)
