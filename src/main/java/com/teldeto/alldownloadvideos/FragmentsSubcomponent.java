package com.teldeto.alldownloadvideos;

import com.teldeto.alldownloadvideos.ui.activities.web_views.WebViewFragmentInjector;
import com.teldeto.alldownloadvideos.ui.base.BaseFragmentInjector;
import com.teldeto.alldownloadvideos.ui.base.FragmentInjector;
import com.teldeto.alldownloadvideos.ui.base.ViewFragmentInjector;
import com.teldeto.alldownloadvideos.ui.base.WebViewComponentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.DownloadFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.FeedbackFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.DownloadsMainFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.InProgressVideoDelegateInjector;
import com.teldeto.alldownloadvideos.ui.fragments.OpenedTabsFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.PagerPlaceholderFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.QueueFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.ShortsPlayerFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.WhatsAppStatusFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.HomeFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadsFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.private_folder.PrivateFolderFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.PinFragmentInjector;
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragmentInjector;
import com.teldeto.alldownloadvideos.utils.adscontroller.AdsControllerInjector;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Dagger subcomponent that gathers the fragment, web view and ads controller injection interfaces
 * into one type. Each implemented interface adds methods that a concrete subclass must supply, so
 * a new fragment injector has to be listed here before it can be reached. The class is abstract
 * and cannot be created directly. It also implements GeneratedComponent, as every component here does, so code
 * typed against GeneratedComponent can receive it.
 */
@Subcomponent
public abstract class FragmentsSubcomponent implements WebViewFragmentInjector, BaseFragmentInjector, FragmentInjector, ViewFragmentInjector, WebViewComponentInjector, com.teldeto.alldownloadvideos.ui.fragments.DownloadsFragmentInjector, DownloadsMainFragmentInjector, FeedbackFragmentInjector, InProgressVideoDelegateInjector, HomeFragmentInjector, DownloadFragmentInjector, OpenedTabsFragmentInjector, PagerPlaceholderFragmentInjector, QueueFragmentInjector, SettingsFragmentInjector, ShortsMainFragmentInjector, ShortsPlayerFragmentInjector, SocialFragmentInjector, WhatsAppStatusFragmentInjector, DownloadsFragmentInjector, PrivateFolderFragmentInjector, SetPinFragmentInjector, PinFragmentInjector, AdsControllerInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
