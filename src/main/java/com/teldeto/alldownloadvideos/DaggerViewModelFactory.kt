/*
 * Builds the app's view models on request for a Hilt-style lookup map. getHiltViewModelMap binds
 * twelve fully qualified class names to ViewModelProvider instances, and LazyClassKeyMap lets
 * callers look those entries up by Class. Calling get on a provider uses its id to choose a
 * constructor and pulls each dependency from appComponent. Each call constructs a new view model.
 * Ids 10 and 11 also call back through owner to createDownloadErrorHandler, so those providers
 * depend on this factory as well as the component.
 */
package com.teldeto.alldownloadvideos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.common.collect.ImmutableMap
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.data.gag.view_models.GAGViewModel
import com.teldeto.alldownloadvideos.data.myFunVideo.models.MyFunVideoViewModel
import com.teldeto.alldownloadvideos.data.trendVideos.viewModels.TrendVideoViewModel
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsViewModel
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.SharingStarted

/**
 * Each provider's numeric id picks the matching branch in ViewModelProvider.get, so ids 0 to 11
 * must stay in step with the keys in getHiltViewModelMap.
 */
class DaggerViewModelFactory(
    val appComponent: AppComponent2,
    serviceComponent: ServiceComponent
) : SessionSubcomponent() {

    /**
     * Each provider is created once, when the factory is constructed, and passes this factory as
     * its owner. Every getHiltViewModelMap call reuses these same instances.
     */
    val downloadsViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 0)

    val apiViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 1)

    val gagViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 2)

    val historyViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 3)

    val myFunVideoViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 4)

    val premiumViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 5)

    val billingViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 6)

    val suggestionsViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 7)

    val openedTabsViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 8)

    val trendVideosViewModelProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 9)

    /**
     * Ids 10 and 11 build two different classes from the same four kinds of dependency.
     */
    val downloadManagerProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 10)

    val downloadQueueProvider =
        ViewModelProvider<ViewModel>(appComponent, this, 11)

    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
        val builder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(12)
        builder.put("com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsViewModel", downloadsViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel", apiViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.data.gag.view_models.GAGViewModel", gagViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel", historyViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.data.myFunVideo.models.MyFunVideoViewModel", myFunVideoViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.ui.activities.premium.PremiumViewModel", premiumViewModelProvider)
        // This key is the name of the class that branch 6 constructs.
        builder.put("gd.a_2", billingViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel", suggestionsViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel", openedTabsViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.data.trendVideos.viewModels.TrendVideoViewModel", trendVideosViewModelProvider)
        builder.put("com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel", downloadManagerProvider)
        builder.put("com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel2", downloadQueueProvider)
        val map = builder.build()
        // Lookups by Class are matched against the string names above. Unlike a map keyed directly
        // by Class, this does not need the classes loaded to build the map, so a name that matches
        // no requested class simply yields no provider.
        return LazyClassKeyMap.of(map)
    }

    /**
     * The map is empty, so no view model here can be created through assisted injection.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

    /**
     * Only branches 10 and 11 call this, so each of those view models gets its own
     * DownloadDependencies, assembled from three component providers at that moment.
     */
    fun createDownloadErrorHandler(): DownloadDependencies =
         DownloadDependencies(
            appComponent.foundVideosRepository.get(),
            appComponent.downloadController.get(),
            appComponent.downloadStorage.get(),
        )

    /**
     * An id is not checked when the provider is constructed. An id outside 0 to 11 fails only when
     * get runs, by throwing AssertionError.
     */
    class ViewModelProvider<T>(
        val component: AppComponent2,
        val owner: DaggerViewModelFactory,
        val id: Int
    ) : Provider<T> {
        // Generic T is erased at runtime, so these casts always succeed here. A mismatch would
        // surface only where the caller uses the result as a more specific type.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T =
            when (id) {
                0 -> DownloadsViewModel(component.fetchDownloaderData.get()) as T
                1 ->
                    com.teldeto.alldownloadvideos.apis.viewModel.FetchDataViewModel(
                        component.fetchDataRepository.get(),
                        component.coroutineScope.get()
                    ) as T
                2 -> GAGViewModel(component.gagRepo.get()) as T
                3 ->
                    com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel(
                        component.historyDao.get(),
                        component.ioDispatcher.get()
                    ) as T
                4 -> MyFunVideoViewModel(component.myFunVideoRepo.get()) as T
                5 ->
                    com.teldeto.alldownloadvideos.ui.activities.premium.PremiumViewModel(
                        component.premiumDataSource.get()
                    ) as T
                // Unlike the other branches, this one adds work after construction. The premium
                // flow is collected in the new view model's own scope, so collection starts
                // immediately, with false as the initial value. It stops when viewModelScope is
                // cancelled as the view model is cleared.
                6 -> {
                    val repository = component.premiumRepository.get()
                    val viewModel = gd.a_2()
                    // Keeps the purchase state hot for the lifetime of the view model
                    repository.observeIsPremium().stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, false)
                    viewModel as T
                }
                7 ->
                    com.teldeto.alldownloadvideos.data.suggestions.viewmodels.SuggestionViewModel(
                        component.suggestionRepo.get()
                    ) as T
                8 ->
                    com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsViewModel(
                        component.tabsDao.get(),
                        component.ioDispatcher.get()
                    ) as T
                9 -> TrendVideoViewModel(component.trendVideoRepo.get()) as T
                10 ->
                    com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel(
                        component.parsingHelper.get(),
                        component.m3u8Parser.get(),
                        component.foundVideosRepository.get(),
                        owner.createDownloadErrorHandler()
                    ) as T
                11 ->
                    com.teldeto.alldownloadvideos.downloadManager.WebViewViewModel2(
                        component.parsingHelper.get(),
                        component.m3u8Parser.get(),
                        component.foundVideosRepository.get(),
                        owner.createDownloadErrorHandler()
                    ) as T
                else -> throw AssertionError(id)
            }
    }
}
