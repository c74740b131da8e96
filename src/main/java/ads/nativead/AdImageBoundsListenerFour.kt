/*
 * Makes each ImageView added to the watched view group keep its drawable's aspect ratio by turning
 * on adjustViewBounds; showAd attaches it to the VERSION_TWO media view, and removals are ignored.
 */
package ads.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class AdImageBoundsListenerFour : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        try {
            if (child is ImageView) {
                child.adjustViewBounds = true
            }
        } catch (_: Exception) {
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {

    }
}
