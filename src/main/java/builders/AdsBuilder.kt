package builders

import com.teldeto.alldownloadvideos.AppComponent2
import com.teldeto.alldownloadvideos.ServiceComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.Preconditions

/**
 * Builds the activity-retained component (ServiceComponent) below the app component. Hilt's
 * ActivityRetainedComponentManager hands it the activity's saved-state holder, then builds.
 */
class AdsBuilder(val appComponent: AppComponent2) : ActivityRetainedComponentBuilder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): AdsBuilder {
        savedStateHandleHolder = Preconditions.checkNotNull(holder)
        return this
    }

    override fun build(): ServiceComponent {
        checkNotNull(savedStateHandleHolder) { "${SavedStateHandleHolder::class.java.canonicalName} must be set" }
        return ServiceComponent(appComponent)
    }
}
