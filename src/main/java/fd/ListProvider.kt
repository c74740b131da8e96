package fd

import android.app.Activity

/**
 * The site lists of the coming-soon screen; the screen fills [items] with the supported sites.
 */
class ListProvider(val activity: Activity) {
    val items = ArrayList<ListItem>()

    /** No site tile of this version is marked "coming_soon", so there are none to list. */
    fun comingSoonItems(): List<ListItem> = emptyList()
}
