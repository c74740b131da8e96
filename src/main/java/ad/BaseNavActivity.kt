package ad

import com.teldeto.alldownloadvideos.ui.base.BaseActivity
import fd.FragmentBackListener

/**
 * Base of the screens that host a fragment stack: back (the base's back callback calls
 * updateContent) follows the screen's own fragment-back rule.
 */
abstract class BaseNavActivity : BaseActivity(), FragmentBackListener {
    override fun updateContent() {
        onBackRequested()
    }
}
