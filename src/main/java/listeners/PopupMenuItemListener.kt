package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/**
 * Items of the Downloads tab's top menu (downloads_top_menu_layout), opened by WebViewActionClickListener
 * case 2 with kind 4. The first commit holds neither this class nor what the items do, so an item is not
 * handled here (false lets the menu close).
 */
class PopupMenuItemListener(val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = false
}
