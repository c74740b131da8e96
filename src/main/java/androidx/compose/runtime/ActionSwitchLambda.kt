/*
 * Dispatches one Function1 call to one of several unrelated actions chosen by id, casting the
 * captured dataClass and the argument p1 to the types that branch expects. Ids 1 to 3 drive screen
 * actions: tab menu choices, a banner shown only to users without a purchase, and opening the
 * browsing history. Id 6 runs a captured no-argument function, and any other id runs a SQL update
 * keyed by a string id and returns the changed-row count. The creator must pair each id with the
 * matching dataClass type, or the first cast throws ClassCastException.
 */
package androidx.compose.runtime

import analytics.AnalyticsLogger as Analytics
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getTotalChangedRows
import com.teldeto.alldownloadvideos.ui.activities.BrowserHistoryActivity
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import androidx.sqlite.SQLiteConnection as DbConnection
import io.ktor.http.cio.MultipartEvent
import io.ktor.util.collections.ConcurrentMap
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

/**
 * Both dataClass and id are fixed at construction, so every invocation of one instance runs the
 * same branch.
 */
class ActionSwitchLambda(@JvmField val dataClass: Any?, @JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            1 -> {
                val activity = dataClass as OpenedTabsActivity
                val action = p1 as String
                // An action string that matches none of these branches logs nothing and still
                // returns Unit.
                when (action) {
                    "more_new_tab" -> {
                        Analytics.logEvent("new_tab_added")
                        activity.openNewTab(true)
                    }

                    "close_all_tabs" -> {
                        Analytics.logEvent("all_tabs_closed")

                        // Only currentTabType 0 passes true to closeAllTabs; any other value, for
                        // example 1, passes false.
                        if (activity.currentTabType == 0)
                            activity.closeAllTabs(true)
                        else
                            activity.closeAllTabs(false)
                    }

                    "more_incognito_tab" -> {
                        Analytics.logEvent("new_incognito_tab_added")
                        activity.openNewTab(false)
                    }
                }
                Unit
            }

            2 -> {

                val tutorialSettingsAct = dataClass as TutorialSettingsActivity
                val isPurchased = p1 as Boolean
                // The banner is set up only when p1 is false; when p1 is true the screen is left
                // unchanged.
                if (isPurchased.not()) {
                    tutorialSettingsAct.setupBanner(
                        keyWordValue = "KEY_FOR_HOW_DOWNLOAD_BANNER",
                        isHdFirst = true,
                        container = tutorialSettingsAct.adPanel,
                        scree = "how_download")
                }
                Unit
            }

            3 -> {

                val settingsFragment = dataClass as SettingsFragment
                // The Boolean is never used, but the cast still throws if p1 is not a Boolean.
                p1 as Boolean

                Analytics.logEvent("setting_history_click")

                settingsFragment.historyLauncher.launch(
                    Intent(
                        settingsFragment.requireContext(),
                        BrowserHistoryActivity::class.java
                    )
                )
                Unit
            }

            4 -> {
                // BrowserFragment, whose search results this id delivered, is no screen of this app;
                // nothing passes id 4, so it does nothing.

                Unit
            }

            // This branch returns whatever the captured function returns rather than Unit.
            6 -> (dataClass as Function0<*>).invoke()
            else -> {
                // Every id not handled above reaches this branch, including 0, 5 and negative ids,
                // and each must supply a String and a connection.
                val id = dataClass as String
                val connection = p1 as DbConnection
                val _stmt =
                    connection.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                try {
                    val _argIndex = 1
                    // The string from dataClass fills the single placeholder in the WHERE clause.
                    _stmt.bindText(_argIndex, id)
                    _stmt.step()
                    // The count comes from getTotalChangedRows on the same connection, so an id
                    // with no workspec row gives 0.
                    return getTotalChangedRows(connection)
                } finally {
                    // The finally block closes the statement even if binding or stepping throws;
                    // on success the count is computed before the close runs.
                    _stmt.close()
                }
            }
        }
    }
}
