package androidx.compose.runtime

import analytics.AnalyticsLogger
import androidx.collection.u0_2
import androidx.compose.runtime.changelist.Operations
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDaoImpl
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import app.binding.OnboardingPagerBinding
import gb.k_2
import io.ktor.util.ByteChannelsKt
import io.ktor.utils.io.ByteWriteChannel
import j5.c0_2
import j5.w

/** Single-argument lambda with one captured extra value, whose body is selected by [kind]. */
class SwitchLambda3(val kind: Int, val target: Any, val other: Any?) : Function1<Any?, Any?> {
    /**
     * other is the second captured value; like target, its type depends on kind.
     */
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> Recomposer.b(
            target as ControlledComposition,
            other as u0_2,
            it
            )
            1 -> Operations.a(this.target as Operations, other as String, it)
            2 -> TypefaceRequestCache.a(this.target as TypefaceRequestCache, other as TypefaceRequest, it as TypefaceResult)
            3 -> {
                val dao = this.target as TabsDaoImpl
                val tabModel = other as TabsTable
                dao.deletionAdapter.k(it as p4.a_2, tabModel)
                Unit
            }
            4 -> {
                val holder = this.target as HistoryAdapter
                val historyModel = other as HistoryTable
                val id = historyModel.id
                // Any other action string has no effect.
                when (it as String) {
                    "delete" -> {
                        // Without a listener a delete click is dropped, analytics event included;
                        // copy and open are always logged.
                        if (holder.browserHistoryListener != null) {
                            AnalyticsLogger.log("browser_hist_item_delete_click")
                            holder.browserHistoryListener!!.c(id)
                        }
                    }
                    "copy_url" -> {
                        AnalyticsLogger.log("browser_hist_item_copy_click")
                        holder.copyController.copyText(historyModel.url, true)
                    }
                    "open" -> {
                        AnalyticsLogger.log("browser_hist_item_view_click")
                        holder.returnHistoryItem(id)
                    }
                }
                Unit
            }
            5 -> {
                val b = this.target as OnboardingPagerBinding
                val fragment = this.other as ShortsMainFragment
                val settingsStuff = it as HashMap<*, *>

                // The pager moves only for this exact marker and only when the ad position matches
                // the current page, e.g. "4" on page 4 moves to page 5.
                if (settingsStuff["AdsFail"] == "ToMainFragment") {
                    val adPosition = settingsStuff["ObserveAdPosition"] as String?
                    if (adPosition != null) {
                        val currentItem = b.pager.currentItem
                        // toInt throws NumberFormatException if the stored position is not a whole
                        // number.
                        if (adPosition.toInt() == currentItem) {
                            val newItem = currentItem + 1
                            // Stays below size - 1, so the last item is never reached this way:
                            // with 10 items, page 8 is the furthest target.
                            if (newItem < fragment.shotsPagerAdapter.items.size - 1) {
                                b.pager.currentItem = newItem
                            }
                        }
                    }
                }
                Unit
            }
            6 -> {
                val store = target as k_2
                val value = other as String
                val preferences = it as androidx.datastore.preferences.core.a_2
                preferences.e(k_2.d, value)
                store.d(preferences, value)
                // This branch returns null rather than Unit.
                null
            }
            7 -> ByteChannelsKt.a(
            target as ByteWriteChannel,
            other as ByteWriteChannel,
            it as Throwable
            )
            else -> {
                val dao = this.target as c0_2
                val entity = other as w
                dao.b.c(it as p4.a_2, entity)
                Unit
            }
        }
    }

}
