package ad

import com.teldeto.alldownloadvideos.ui.base.BaseActivity

/**
 * Base of the plain video screens: back (the base's back callback calls updateContent) closes the
 * screen.
 */
abstract class BaseVideoActivity : BaseActivity() {
    override fun updateContent() {
        finish()
    }
}
