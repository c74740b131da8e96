/*
 * Abstract activity-retained subcomponent that lets Hilt reach the activity component builder and
 * the retained lifecycle through entry points; ServiceComponent extends it and supplies both
 * methods.
 */
package com.teldeto.alldownloadvideos;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
public abstract class ExtrasSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
