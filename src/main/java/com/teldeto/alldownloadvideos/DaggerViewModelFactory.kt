package com.teldeto.alldownloadvideos

import ads.Checks
import androidx.lifecycle.viewModelScope
import com.google.common.collect.m0_2
import com.google.common.collect.v
import com.teldeto.alldownloadvideos.data.downloaderr.DownloadDependencies
import com.teldeto.alldownloadvideos.ui.fragments.downloads.f_2
import inject.MapProvider
import inject.Provider
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.z0

/**
 * Each provider's numeric id picks the matching branch in ViewModelProvider.get, so ids 0 to 11
 * must stay in step with the keys in createViewModelMap.
 */
class DaggerViewModelFactory(
    val appComponent: AppComponent2,
    serviceComponent: ServiceComponent
) : SessionSubcomponent() {

    val downloadsViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 0)

    val apiViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 1)

    val gagViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 2)

    val historyViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 3)

    val myFunVideoViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 4)

    val premiumViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 5)

    val billingViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 6)

    val suggestionsViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 7)

    val openedTabsViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 8)

    val trendVideosViewModelProvider =
        ViewModelProvider<Any>(appComponent, this, 9)

    val downloadManagerProvider =
        ViewModelProvider<Any>(appComponent, this, 10)

    val downloadQueueProvider =
        ViewModelProvider<Any>(appComponent, this, 11)

    override fun createViewModelMap(): MapProvider<String, Provider<*>> {
        // 12 is the expected size and matches the twelve entries added below. Change both together
        // when a binding is added or removed.
        Checks.checkNonNegative(12, "expectedSize")
        val builder = v.a_2<String, Provider<*>>(12)
        // Keys are class names written as plain strings, so renaming a class means editing its key
        // here by hand.
        builder.b("com.teldeto.alldownloadvideos.ui.fragments.downloads.f", downloadsViewModelProvider)
        builder.b("com.teldeto.alldownloadvideos.apis.viewModel.b", apiViewModelProvider)
        builder.b("sd.a", gagViewModelProvider)
        builder.b("com.teldeto.alldownloadvideos.data.db.history.k", historyViewModelProvider)
        builder.b("td.a", myFunVideoViewModelProvider)
        builder.b("com.teldeto.alldownloadvideos.ui.activities.premium.d", premiumViewModelProvider)
        builder.b("gd.a", billingViewModelProvider)
        builder.b("com.teldeto.alldownloadvideos.data.suggestions.viewmodels.b", suggestionsViewModelProvider)
        builder.b("com.teldeto.alldownloadvideos.data.db.opened_tabs.o", openedTabsViewModelProvider)
        builder.b("wd.a", trendVideosViewModelProvider)
        builder.b("com.teldeto.alldownloadvideos.downloadManager.k", downloadManagerProvider)
        builder.b("com.teldeto.alldownloadvideos.downloadManager.i", downloadQueueProvider)
        val map = builder.a()
        return MapProvider(map)
    }

    override fun getEmptyBindings(): m0_2<String, Provider<*>> = m0_2.g

    /**
     * Builds a new DownloadDependencies on every call, so ids 10 and 11 never share one instance.
     */
    fun createDownloadErrorHandler(): DownloadDependencies =
         DownloadDependencies(
            appComponent.videoParser.get(),
            appComponent.downloadController.get(),
            appComponent.downloadStorage.get(),
        )

    class ViewModelProvider<T>(
        val component: AppComponent2,
        val owner: DaggerViewModelFactory,
        val id: Int
    ) : Provider<T> {
        // T is erased at runtime, so a caller asking for the wrong type only fails where the
        // result is used.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T =
            when (id) {
                0 -> f_2(component.apiRepository.get()) as T
                1 ->
                    com.teldeto.alldownloadvideos.apis.viewModel.b_2(
                        component.videoApiRepository.get(),
                        component.coroutineScope.get()
                    ) as T
                2 -> sd.a_2(component.gagRepository.get()) as T
                3 ->
                    com.teldeto.alldownloadvideos.data.db.history.k_2(
                        component.historyDao.get(),
                        component.coroutineDispatcher.get()
                    ) as T
                4 -> td.a_2(component.myFunRepository.get()) as T
                5 ->
                    com.teldeto.alldownloadvideos.ui.activities.premium.d_2(
                        component.premiumRepository.get()
                    ) as T
                // The view model is created first because stateIn needs its viewModelScope. false
                // is the initial value until the flow emits.
                6 -> {
                    val repository = component.billingRepository.get()
                    val viewModel = gd.a_2()
                    // Keeps the purchase state hot for the lifetime of the view model
                    repository.premiumFlow().stateIn(viewModel.viewModelScope, z0.a_2.b, false)
                    viewModel as T
                }
                7 ->
                    com.teldeto.alldownloadvideos.data.suggestions.viewmodels.b_2(
                        component.suggestionsRepository.get()
                    ) as T
                8 ->
                    com.teldeto.alldownloadvideos.data.db.opened_tabs.o_2(
                        component.openedTabsDao.get(),
                        component.coroutineDispatcher.get()
                    ) as T
                9 -> wd.a_2(component.trendVideosRepository.get()) as T
                10 ->
                    com.teldeto.alldownloadvideos.downloadManager.k_2(
                        component.parsingManager.get(),
                        component.urlParser.get(),
                        component.videoParser.get(),
                        owner.createDownloadErrorHandler()
                    ) as T
                11 ->
                    com.teldeto.alldownloadvideos.downloadManager.i_2(
                        component.parsingManager.get(),
                        component.urlParser.get(),
                        component.videoParser.get(),
                        owner.createDownloadErrorHandler()
                    ) as T
                else -> throw AssertionError(id)
            }
    }
}
