/*
 * Runs one of four callbacks selected by kind, casting target and value to the types that kind
 * expects, so a mismatched pair fails with ClassCastException. Kind 0 restores the first saved tab
 * on a HomeFragment, kind 1 refreshes the WhatsappFragment list layout after a permission result,
 * and kind 2 and every other value forward both arguments to a static call and return its result.
 * Kinds 0 and 1 return Unit.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import app.network.body.t
import app.network.body.w
import com.teldeto.alldownloadvideos.data.db.opened_tabs.TabsTable
import com.teldeto.alldownloadvideos.utils.AppState
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ObjectSerializer

class SwitchFunction(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val fragment = target as HomeFragment
                val tabs = value as List<TabsTable>
                // An empty list does nothing; otherwise only the first tab is used and it is
                // stored in AppState.openedTabDao.
                if (tabs.isNotEmpty()) {
                    val first = tabs[0]
                    AppState.openedTabDao = first
                    fragment.setIncognitoVisible(first.isIncognitoTab == 1)
                    // An empty clickType means no pending action, so the tab's saved URL is
                    // reloaded if it has one; otherwise the pending click type is handled instead.
                    if (fragment.clickType == "") {
                        if (first.webUrl.isNotEmpty()) {
                            val url = first.webUrl
                            fragment.handleInputUrl(url)
                        }
                    } else {
                        fragment.handleClickType(fragment.clickType)
                    }
                }
                return Unit
            }
            1 -> {
                val fragment = target as WhatsappFragment
                val granted = value as Boolean

                if (granted) {
                    val adapter = fragment.adapter
                    if (adapter != null) {
                        // Flips the adapter's grid flag, then picks the layout manager from the
                        // saved preference: two columns for grid, a vertical list otherwise.
                        adapter.showAsGrid = !adapter.showAsGrid
                        var adpt: RecyclerView.LayoutManager
                        // binding!! requires the fragment's view to exist when this runs.
                        fragment.binding!!.recyclerView.apply {
                            if (fragment.pref.isGridView()) {
                                adpt = GridLayoutManager(fragment.hostActivity, 2)
                                layoutManager = adpt
                            } else {
                                adpt = LinearLayoutManager(fragment.hostActivity)
                                layoutManager = adpt
                            }
                            this.adapter = fragment.adapter
                        }
                    }
                    // Runs whenever permission was granted, even if the adapter is null.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = LoadingResetCoroutine(2, null),
                    )
                    return Unit

                } else {
                  return Unit
                }
            }

            2->{
                val scope = target as t
                val builder1 = value as w.a_2
                return OkHttpConfig.c(scope, builder1)
            }
            else -> {
                val json = target as ObjectSerializer<*>
                val classBuilder = value as ClassSerialDescriptorBuilder
                return ObjectSerializer.a(json, classBuilder)
            }
        }
    }
}
