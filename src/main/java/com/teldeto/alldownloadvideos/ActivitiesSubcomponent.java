package com.teldeto.alldownloadvideos;

import com.teldeto.alldownloadvideos.ui.activities.AllVideosCallback;
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryCallback;
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.HelpActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.LanguageActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.MainActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.OnlineImageActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.OnlinePlayerActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.PolicyActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderSetActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.ReplacingCallback;
import com.teldeto.alldownloadvideos.ui.activities.SocialMediaCallback;
import com.teldeto.alldownloadvideos.ui.activities.SplashActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.SwipeableImagesActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.TrendVideoPlayerActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.WaSliceActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.WaSliceDetailActivityInjector;
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivityInjector;
import com.teldeto.alldownloadvideos.ui.base.BaseActivityInjector;
import com.teldeto.alldownloadvideos.ui.base.StoragePermissionActivityInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Dagger subcomponent that gathers the activity injection interfaces into one type. Each
 * implemented interface adds methods that a concrete subclass must supply, so a new activity
 * injector has to be listed here before it can be reached. The class is abstract and cannot be
 * created directly. It also implements GeneratedComponent, as every component here does, so code typed against
 * GeneratedComponent can receive it.
 */
@Subcomponent
public abstract class ActivitiesSubcomponent implements AllVideosCallback, BrowserHistoryCallback, ExoPlayerActivityInjector, HelpActivityInjector, LanguageActivityInjector, MainActivityInjector, OnlineImageActivityInjector, OnlinePlayerActivityInjector, OpenedTabsActivityInjector, PolicyActivityInjector, PrivateFolderActivityInjector, PrivateFolderSetActivityInjector, ReplacingCallback, SocialMediaCallback, SplashActivityInjector, WaSliceActivityInjector, SwipeableImagesActivityInjector, TrendVideoPlayerActivityInjector, WaSliceDetailActivityInjector, PurchaseActivityInjector, BaseActivityInjector, StoragePermissionActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
