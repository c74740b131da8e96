/*
 * One class plays several roles, chosen by constructor and kind, and primary and secondary hold
 * values of different types in each role. As an AdListener2, it holds a BannerAdScreen in primary
 * and an optional Boolean callback in secondary. On each event it clears the screen's loading flag
 * and, while the host activity is usable, hides the frame or displays the ad and reports false or
 * true. With kind 3 it gathers text: a lone String stays in primary until a second append moves it
 * into a pooled StringBuilder in secondary. Any other kind passed to the one-argument constructor
 * holds a byte buffer and a DataOutputStream over it.
 */
package ads.banner

import ads.AdListener2
import com.teldeto.alldownloadvideos.data.parsing.ParsingHelper
import com.teldeto.alldownloadvideos.data.parsing.UrlFoundAction
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserLambda
import org.jsoup.internal.StringUtil
import model.MediaType
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class BannerAdListener : AdListener2 {
    val kind: Int
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * BannerAdScreen.displayAd uses this with kind 0: the screen goes in primary and the callback
     * in secondary.
     */
    constructor(callback: Function1<Boolean, Unit>?, kind: Int, owner: Any?) {
        this.kind = kind
        this.primary = owner
        this.secondary = callback
    }

    constructor(kind: Int) {
        this.kind = kind
        if (kind == 3) {
            primary = null
            secondary = null
        } else {
            // 512 is only the starting capacity; the stream grows as it is written.
            val baos = ByteArrayOutputStream(512)
            primary = baos
            secondary = DataOutputStream(baos)
        }
    }

    override fun onAdShown() {
        (primary as BannerAdScreen).loading = false
    }

    override fun onAdHidden() {
        with(primary as BannerAdScreen) {
            loading = false
            // No UI work runs on a finishing, destroyed or recreating activity, but loading is
            // still cleared.
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed && !hostActivity.isChangingConfigurations) {
                hideAdFrame()
                (this@BannerAdListener.secondary as Function1<Boolean, Unit>?)?.invoke(false)
            }
        }
    }

    override fun onAdLoaded() {
        with(primary as BannerAdScreen) {
            loading = false
            if (!hostActivity.isFinishing && !hostActivity.isDestroyed && !hostActivity.isChangingConfigurations) {
                // With no view held, displayAd(null) asks the controller again; loading was just
                // cleared, so the request goes through and a banner the controller holds is
                // attached.
                if (adView == null) {
                    displayAd(null)
                }
                (this@BannerAdListener.secondary as Function1<Boolean, Unit>?)?.invoke(true)
            }
        }
    }

    /**
     * The first append stores a String without making a builder; the second borrows a builder from
     * the jsoup pool, copies the stored text in and clears primary. Example: appendChar('a') then
     * appendChar('b') leaves primary null and secondary holding "ab".
     */
    fun appendChar(value: Char) {
        val builder=secondary as StringBuilder?
        if (builder!=null)builder.append(value)
        else if (primary as String?!=null){
            secondary=StringUtil.borrowBuilder().append(primary as String)
            primary=null
            (secondary as StringBuilder).append(value)
        }else{
            primary=value.toString()
        }
    }

    fun appendString(value: String){
        val builder=secondary as StringBuilder?
        if (builder!=null)builder.append(value)
        else if (primary as String?!=null){
            secondary=StringUtil.borrowBuilder().append(primary as String)
            primary=null
            (secondary as StringBuilder).append(value)
        }else{
            primary=value
        }
    }

    fun hasContent(): Boolean = secondary as StringBuilder?!=null || primary as String?!=null

    /**
     * Both slots end null, so the next append starts again with the String-only step.
     */
    fun reset() {
        val builder=secondary as StringBuilder?
        if (builder!=null){
            // oversized builders are not returned to the pool
            if (builder.length <= 8192) {
                builder.delete(0, builder.length)
                StringUtil.releaseBuilderVoid(builder)
            }
            secondary=null
        }
        primary=null
    }

    /**
     * Returns the gathered text and keeps it in primary as a String after releasing the builder,
     * so later appends build on that String; with nothing appended it returns an empty string.
     */
    fun flush(): String {
        val builder=secondary as StringBuilder?
        return if (builder!=null){
            primary=builder.toString()
            StringUtil.releaseBuilderVoid(secondary as StringBuilder)
            secondary=null
            primary as String
        } else {
            return primary as String? ?: ""
        }
    }

    /**
     * Only kind 3 renders its text, and it releases nothing; other kinds use the default Object
     * text.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> {
                val builder=secondary as StringBuilder?
                if (builder!=null)builder.toString()
                else primary as String? ?: ""
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * In this role primary is read as a ParsingHelper and secondary as a BrowserLambda; a
         * UrlFoundAction is built and run only when the helper has a callback.
         */
        fun sendReport(listener: BannerAdListener, value: String, mediaType: MediaType, label: String, detail: String?=null) {
            val helper=listener.primary as ParsingHelper
            if (helper.callback!=null){
                val browserCallback=listener.secondary as BrowserLambda
                UrlFoundAction(helper, label, mediaType, value, detail, browserCallback).invoke()
            }
        }
    }
}
