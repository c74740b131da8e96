package back

import androidx.compose.runtime.Immutable

/**
 * Information associated with an entry in the navigation history.
 */
@Immutable
public abstract class NavigationEventInfo
