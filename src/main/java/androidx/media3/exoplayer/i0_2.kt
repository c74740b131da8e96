/*
 * Listener holding one target that each interface method casts to its own type; kind matters only
 * in onComplete and onSuccess. The default onSuccess path hands a non-null message's intent on and
 * then attaches a fresh i0_2 with kind 8 to another task, so one instance leads to another
 * handling the next result.
 */
package androidx.media3.exoplayer

import android.view.View
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.gson.JsonIOException
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadFragment
import com.vungle.ads.internal.platform.AndroidPlatform
import ja.d_2
import ja.q_2

// Shared listener implementation; kind selects the behaviour where several exist.
class i0_2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : z1.m_2.a_2,
    com.google.gson.internal.g_2,
    b6.b_2,
    f.a_2,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    g8.a_2.a_3,
    c9.u.b_2,
    d_2,
    OnFailureListener {
    override fun a(view: View?, insets: androidx.core.view.b1_2, padding: c9.u.c_2): androidx.core.view.b1_2 {
        val contentView = (target as SearchView?)!!.g

        val isRtl = c9.u.e(contentView)
        // View.setPadding takes left and right, so on right-to-left layouts the two sides swap:
        // padding.a = 16 and padding.c = 8 give left 8 and right 16 before system insets a and c
        // are added; top and bottom take b and d with no inset.
        val start = if (isRtl) padding.c else padding.a
        val end = if (isRtl) padding.a else padding.c
        val systemInsets = insets.a.g(647)
        contentView.setPadding(
            start + systemInsets.a,
            padding.b,
            end + systemInsets.c,
            padding.d
        )
        // Insets go back unchanged, so none are consumed here.
        return insets
    }

    override fun b(value: Any?) {
        val fragment = target as DownloadFragment
        val pendingAction = fragment.pendingAction
    }

    override fun c(container: q_2?): Any {
        return FirebasePerfRegistrar.b(target as ja.p_2, container)
    }

    override fun execute(): Any? {
        val scheduler = target as e8.o_2
        val store = scheduler.b
        // c.a is called once per entry of F() with 1; the result is always null.
        val iterator = store.F().iterator()
        while (iterator.hasNext()) {
            val transportContext = iterator.next()
            scheduler.c.a(transportContext, 1)
        }
        return null
    }

    override fun g(): Any? {
        val message = target as String
        throw JsonIOException(message)
    }

    override fun i(billingResult: com.android.billingclient.api.a_2?) {
        val activity = target as PurchaseActivity
        activity.refreshPurchases()
    }

    override fun invoke(listener: Any?) {
        val playbackInfo = target as g1_2
        (listener as w1.s_2.c_2).g(playbackInfo.f)
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            5 -> {
                val consent = target as dd.b_2
                // c is set and b() passed on only after success, but the a() call on b runs
                // whether or not the task succeeded and is skipped when b is null.
                if (task.isSuccessful) {
                    consent.c = true
                    dd.b_2.a(consent.b())
                }
                val pending = consent.b
                pending?.a()
            }
            else -> {
                val request = target as pb.j0_2.a_2
                val completion = request.b

                // trySetResult returns false instead of throwing when the task is already
                // complete, so repeat callbacks are tolerated.
                completion.trySetResult(null)
            }
        }
    }

    override fun onFailure(e: java.lang.Exception) {
        RemoteConfigManager.a(target as RemoteConfigManager, e)
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> {
                AndroidPlatform.a(target as AndroidPlatform, value as AppSetIdInfo)
            }
            else -> {
                val messaging = target as FirebaseMessaging
                val message = value as CloudMessage?

                if (message != null) {
                    pb.p_2.b(message.getIntent())
                    messaging.d
                        .c
                        .getProxiedNotificationData()
                        .addOnSuccessListener(
                            messaging.g, i0_2(messaging, 8)
                        )
                }
            }
        }
    }
}
