/*
 * Function1 dispatching on kind to handle a settings toggle, a feed load result, a WebSockets
 * configuration block or a JSON value capture. Kinds 2 and 3 update fragment state, and kind 3
 * launches post insertion on a coroutine. Kind 5 applies the captured block to the config. Every
 * other kind, including 0, 1 and 4, stores the argument into a captured ObjectRef.
 */
package androidx.compose.runtime

import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.lifecycleScope
import com.teldeto.alldownloadvideos.data.gag.models.GAGModel
import com.teldeto.alldownloadvideos.ui.fragments.SettingsFragment
import com.teldeto.alldownloadvideos.ui.fragments.ShortsMainFragment
import com.teldeto.alldownloadvideos.utils.DataState
import com.teldeto.alldownloadvideos.utils.LoadStatus
import com.teldeto.alldownloadvideos.utils.setVisibleOrGone as setVisible
import io.ktor.client.plugins.websocket.WebSockets
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Ref

/** Single-argument lambda whose body is selected by [kind]. */
class SwitchLambda2(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            2 -> {
                val fragment = this.target as SettingsFragment
                val enabled = it as Boolean
                // The preference and the result only change when the requested mode differs from
                // the stored one. For example, enabling while already dark does nothing and
                // finishWithResult is not called.
                if (enabled) {
                    if (!fragment.pref.isDarkMode()) {
                        fragment.pref.setDarkMode(true)
                        fragment.finishWithResult(true)
                    }
                } else if (fragment.pref.isDarkMode()) {
                    fragment.pref.setDarkMode(false)
                    fragment.finishWithResult(true)
                }
                Unit
            }
            3 -> {
                val fragment = this.target as ShortsMainFragment
                val state = it as DataState<*>
                // isFirstLoad is set on every result, success or not.
                fragment.isFirstLoad = true
                when (state.status) {
                    LoadStatus.SUCCESS -> {
                        fragment.isLoadSuccessful = true
                        val binding = fragment.binding!!
                        binding.bottomBar.setVisible(false)
                        val model = state.data as GAGModel?
                        if (model != null) {
                            val data = model.data
                            if (data != null) {
                                // newItemsStart is read before addPosts is launched, so with 20
                                // existing items it holds 20 even after the new posts arrive.
                                fragment.newItemsStart = fragment.items.size
                                val posts = data.posts
                                if (posts != null) {
                                    fragment.viewLifecycleOwner.lifecycleScope.launch(fragment.coroutineDispatcher) {
                                        fragment.addPosts(posts)
                                    }
                                }

                                var nextCursor = data.nextCursor
                                // A missing cursor is stored as an empty string, so videoUrl never
                                // becomes null here; it is only reassigned when the value differs.
                                if (nextCursor == null) {
                                    nextCursor = ""
                                }

                                if (nextCursor != fragment.videoUrl) {
                                    fragment.videoUrl = nextCursor
                                }
                            }
                        }
                    }
                    else -> {
                        // Any status other than SUCCESS marks the load as failed and calls
                        // getFunApiData again.
                        fragment.isLoadSuccessful = false
                        fragment.getFunApiData()
                    }
                }
                Unit
            }
            5 -> (this.target as (WebSockets.Config) -> Unit)(it as WebSockets.Config)
            else -> (this.target as Ref.ObjectRef<JsonElement>).run { element = it as JsonElement }
        }
    }

}
