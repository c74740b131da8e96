package ad

import android.os.Handler
import android.os.Looper
import com.teldeto.alldownloadvideos.ui.base.BaseActivity

/**
 * Base of the screens that lead on through one proceed path (welcome, exit): back (the base's back
 * callback calls updateContent) takes that path too.
 */
abstract class BaseAdActivity : BaseActivity() {
    var screenName: String = ""
    private val handler = Handler(Looper.getMainLooper())

    abstract fun proceed()

    fun mainHandler(): Handler = handler

    override fun updateContent() {
        proceed()
    }
}
