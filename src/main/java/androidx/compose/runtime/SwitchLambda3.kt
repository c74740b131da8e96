/*
 * Function1 whose body, chosen by kind, acts on a captured target and other value. Kind 3 deletes
 * a tab, kind 4 handles a history menu action, and kind 5 advances an onboarding pager after an ad
 * failure. Kind 3 ignores its argument, any other kind does nothing, and every branch returns
 * Unit.
 */
package androidx.compose.runtime

import analytics.AnalyticsLogger
import com.teldeto.alldownloadvideos.data.db.history.HistoryTable
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsDaoImpl
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.ui.adapters.HistoryAdapter
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import app.binding.OnboardingPagerBinding

/** Single-argument lambda with one captured extra value, whose body is selected by [kind]. */
class SwitchLambda3(val kind: Int, val target: Any, val other: Any?) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            3 -> {
                val dao = this.target as TabsDaoImpl
                val tabModel = other as TabsTable
                dao.deleteTab(tabModel)
                Unit
            }
            4 -> {
                val holder = this.target as HistoryAdapter
                val historyModel = other as HistoryTable
                val id = historyModel.id
                // Unrecognised action strings do nothing. A delete is only logged and performed
                // when browserHistoryListener is set.
                when (it as String) {
                    "delete" -> {
                        if (holder.browserHistoryListener != null) {
                            AnalyticsLogger.logEvent("browser_hist_item_delete_click")
                            holder.browserHistoryListener!!.deleteRow(id)
                        }
                    }
                    "copy_url" -> {
                        AnalyticsLogger.logEvent("browser_hist_item_copy_click")
                        holder.copyController.copyText(historyModel.url, true)
                    }
                    "open" -> {
                        AnalyticsLogger.logEvent("browser_hist_item_view_click")
                        holder.returnHistoryItem(id)
                    }
                }
                Unit
            }
            5 -> {
                val b = this.target as OnboardingPagerBinding
                val fragment = this.other as ShortsMainFragment
                val settingsStuff = it as HashMap<*, *>

                // The pager only moves when AdsFail is ToMainFragment and ObserveAdPosition equals
                // the current page. A non-numeric position makes toInt throw
                // NumberFormatException.
                if (settingsStuff["AdsFail"] == "ToMainFragment") {
                    val adPosition = settingsStuff["ObserveAdPosition"] as String?
                    if (adPosition != null) {
                        val currentItem = b.pager.currentItem
                        if (adPosition.toInt() == currentItem) {
                            val newItem = currentItem + 1
                            // The pager advances one page only while the target stays before the
                            // last item. With 10 items, page 7 moves to 8, but page 8 stays
                            // because 9 is not below 9.
                            if (newItem < fragment.shotsPagerAdapter.items.size - 1) {
                                b.pager.currentItem = newItem
                            }
                        }
                    }
                }
                Unit
            }
            else -> Unit
        }
    }

}
