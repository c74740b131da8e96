package ad

import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.nativead.AdSize2
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import com.teldeto.alldownloadvideos.utils.ClipboardHelper
import fd.ListProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base of the screens that lead on through one proceed path (welcome, exit): back (the base's back
 * callback calls updateContent) takes that path too; screens without one just close. Native ads go
 * through the app's single-native path (loadInto).
 */
abstract class BaseAdActivity : BaseNativeSingleActivity() {
    var screenName: String = ""
    private val handler = Handler(Looper.getMainLooper())

    /** Native-ad settings that loadAd() reads; the screen sets them first. */
    var nativeAdEnabled = false
    var nativeAdContainer: LinearLayout? = null
    var showNativeShimmer = false
    var isSmallNative = false
    /** Set by the screens that want a fresh ad; BaseNativeSingleActivity asks again on every resume. */
    var reloadNativeAd = false

    val listProvider: ListProvider by lazy { ListProvider(this) }

    private val adManager: AdManager by lazy { AdManager(interstitialSplashController) }

    open fun proceed() {
        finish()
    }

    fun mainHandler(): Handler = handler

    fun activity(): AppCompatActivity = activityContext

    fun currentContext(): Context = activityContext

    fun adManager(): AdManager = adManager

    override fun updateContent() {
        proceed()
    }

    /**
     * Loads the native ad [key] into [container] when [enabled]; size 1 is the small native
     * layout, any other the medium one. loadInto shows its shimmer while loading, so showShimmer
     * needs nothing more.
     */
    fun loadNativeAd(
        key: String,
        enabled: Boolean,
        container: LinearLayout,
        showShimmer: Boolean,
        size: Int,
        screenName: String
    ) {
        loadInto(key, enabled, container, if (size == 1) AdSize2.NATIVE_SMALL else AdSize2.NATIVE_MEDIUM, screenName)
    }

    /** The native ad of the settings above, under this screen's name as its key. */
    fun loadAd() {
        loadInto(
            javaClass.simpleName, nativeAdEnabled, nativeAdContainer,
            if (isSmallNative) AdSize2.NATIVE_SMALL else AdSize2.NATIVE_MEDIUM, screenName
        )
    }

    /** Hands the clipboard's text (empty when there is none) to [doThis] on the main thread. */
    fun pastesClick(doThis: (String) -> Unit) {
        val clipboard = ClipboardHelper(
            applicationContext, getSystemService(CLIPBOARD_SERVICE) as ClipboardManager, Dispatchers.IO, Dispatchers.Main
        )
        lifecycleScope.launch { clipboard.pasteCopiedTextCallBack(doThis) }
    }
}
