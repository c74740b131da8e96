/*
 * Concrete NavigationEventInput that adds no behavior beyond its abstract base.
 */
package back

public class DefaultNavigationEventInput : NavigationEventInput()
