/*
 * Callback object implementing several interfaces at once; each method casts target to what its
 * caller expects, and kind matters only in b, where 4 and 5 handle activity results and anything
 * else opens the private folder. a returns an r4.d_2 for a named configuration, e registers a
 * subscriber with a provider, g always throws, invoke forwards o to a listener, and then finishes
 * remote config activation after a task completes.
 */
package androidx.media3.exoplayer

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResult
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.AbtException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.JsonIOException
import com.teldeto.alldownloadvideos.data.db.history.HistoryViewModel
import com.teldeto.alldownloadvideos.ui.activities.MultiActionFunction
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity
import com.teldeto.alldownloadvideos.ui.activities.web_views.BrowserWindow
import com.teldeto.alldownloadvideos.ui.base.BaseMediaStoreFragment
import com.teldeto.alldownloadvideos.ui.fragments.set_pin.SetPinFragment
import com.teldeto.alldownloadvideos.ui.ratingbar.BaseRatingBar
import org.json.JSONException
import r4.d_2

// Shared callback implementation; kind selects the behaviour where several exist.
class e0_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : z1.m_2.a_2,
    q4.b_2.c_2,
    com.google.gson.internal.g_2,
    BaseRatingBar.OnRatingChangeListener,
    f.a_2,
    Continuation<Any?, Any?>,
    ib.a_2.a_3,
    n9.i_2.d_2 {
    override fun a(configuration: q4.b_2.b_3): q4.b_2 {
        val context = target as Context
        val name = configuration.b
        val callback = configuration.c

        // A null or zero-length name throws IllegalArgumentException before anything is built.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }

        return d_2(
            context,
            name,
            callback,
            true,
            true
        )
    }

    override fun b(value: Any?) {
        when (kind) {
            4 -> {
                val browser = target as BrowserWindow
                val result = value as ActivityResult
                // -1 is Activity.RESULT_OK; other codes and an OK result without an Intent are
                // ignored, and a missing itemId extra is still looked up as -1.
                if (result.a == -1) {
                    val data = result.b
                    if (data != null) {
                        (browser.historyViewModel.value as HistoryViewModel).getItemById(
                            data.getLongExtra("itemId", -1L),
                            MultiActionFunction(
                                browser,
                                1
                            )
                        )
                    }
                }
            }
            5 -> {
                val fragment = target as BaseMediaStoreFragment
                val result = value as ActivityResult
                // Reloads only for RESULT_OK on API level 29; on any other level the result is
                // dropped.
                if (result.a == -1 && Build.VERSION.SDK_INT == 29) {
                    kotlinx.coroutines.h_2.c(
                        androidx.lifecycle.b0.i(fragment),
                        null,
                        null,
                        BaseMediaStoreFragment.MediaStoreLoadingCoroutine(fragment, null),
                        3
                    )
                }
            }
            else -> {
                val fragment = target as SetPinFragment

                // Every kind other than 4 and 5 lands here; PrivateFolderActivity is started
                // before finish() is called on what o() returns.
                fragment.startActivity(
                    Intent(
                        fragment.o(),
                        PrivateFolderActivity::class.java
                    )
                )
                fragment.o().finish()
            }
        }
    }

    override fun e(provider: ib.b_2) {
        val subscriber = target as ma.d_2
        (provider.get() as hc.a_2).a(subscriber)
        // 3 equals Log.DEBUG, so the line is logged only when debug logging is on for the tag; the
        // subscriber is registered either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun g(): Any? {
        val message = target as String
        // Never returns: the stored message becomes the JsonIOException.
        throw JsonIOException(message)
    }

    override fun invoke(listener: Any?) {
        val playbackInfo = target as g1_2
        (listener as w1.s_2.c_2).Q(playbackInfo.o)
    }

    override fun then(task: Task<Any?>): Any {
        val remoteConfig = target as ec.e_2
        var activated: Boolean
        // A failed task clears nothing and yields false; a successful one yields true even when
        // the result is null or publishing fails, since those paths only log.
        if (task.isSuccessful()) {
            val cache = remoteConfig.d
            // Each object is locked only while it is changed: c is replaced with an already
            // completed task, then the file named by storage.b is deleted through storage.a.
            synchronized(cache) {
                cache.c = Tasks.forResult(null)
            }
            val storage = cache.b
            synchronized(storage) {
                storage.a.deleteFile(storage.b)
            }

            val container = task.getResult() as com.google.firebase.remoteconfig.internal.b_2?
            if (container == null) {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            } else {
                val experiments = container.d
                val abtManager = remoteConfig.b
                // Experiments are pushed only when b is non-null; JSON and ABT failures are logged
                // at error and warn level, and neither stops the rollouts step.
                if (abtManager != null) {
                    try {
                        abtManager.b(ec.e_2.h(experiments))
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }

                val rollouts = remoteConfig.l
                try {
                    // The state is built once and the same object goes to every subscriber in d,
                    // each as its own ac.k_2 task submitted to executor c; a
                    // FirebaseRemoteConfigException anywhere in this block stops the remaining
                    // submissions.
                    val rolloutsState = rollouts.b.a(container)
                    val iterator = rollouts.d.iterator()
                    while (iterator.hasNext()) {
                        val subscriber = iterator.next()
                        rollouts.c.execute(
                            ac.k_2(3, subscriber, rolloutsState)
                        )
                    }
                } catch (e: FirebaseRemoteConfigException) {
                    Log.w("FirebaseRemoteConfig",
                        "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
                }
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }
}
