/*
 * Abstract view-model subcomponent exposing Hilt's view-model factories entry point, through which
 * HiltViewModelFactory reaches the view-model providers.
 */
package com.teldeto.alldownloadvideos;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class SessionSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
