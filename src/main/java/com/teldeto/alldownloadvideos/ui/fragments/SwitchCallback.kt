/*
 * Packs three unrelated one-argument callbacks into one Function1 chosen by kind. The two captured
 * values are cast to whatever that branch expects, so a wrong type for the given kind throws
 * ClassCastException.
 */
package com.teldeto.alldownloadvideos.ui.fragments

import androidx.lifecycle.lifecycleScope
import app.binding.ListStateBinding
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.coroutines.launch

class SwitchCallback(private val kind: Int, private val captured1: Any?, private val captured2: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                with (captured1 as LocalVideosFragment) {
                    val binding = captured2 as ListStateBinding
                    val isChecked = p1 as Boolean
                    // On true, flips the adapter's selectionEnabled, rebuilds the layout manager
                    // and reattaches the adapter. Loading is hidden even when no adapter exists,
                    // and false does nothing.
                    if (isChecked) {
                        if (downloadAdapter != null) {
                            requireDownloadAdapter().apply { selectionEnabled = !selectionEnabled }

                            setupLayoutManager()
                            binding.itemList.adapter = requireDownloadAdapter()
                        }
                        viewLifecycleOwner.lifecycleScope.launch {
                            hideLoading()
                        }
                    }
                }
            }
            // Kind 1 returns the helper's result, while the other kinds return Unit.
            1 -> return BuildersKt.n(captured1 as String, captured2 as Function1<HttpRequestBuilder, Unit>, p1 as HttpRequestBuilder)
            else -> {
                val dao = captured1 as j5.g0_2
                val entity = captured2 as j5.d0_2
                dao.b.c(p1 as p4.a_2, entity)
            }
        }
    return Unit
    }
}
