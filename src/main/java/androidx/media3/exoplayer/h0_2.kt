/*
 * Adapter holding one target that each interface method casts to its own type: codec scoring, a
 * permission result, Gson construction, listener notification and Task callbacks. The secondary
 * constructor discards its Type and keeps only the constructor object, which g later calls.
 */
package androidx.media3.exoplayer

import android.content.Intent
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.mediacodec.d_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.config.RemoteConfigManager
import com.teldeto.alldownloadvideos.ui.fragments.downloads.DownloadFragment
import java.lang.reflect.Type

// Shared callback implementation holding a single target object.
class h0_2(
    @JvmField val target: Any?
) : z1.m_2.a_2,
    com.google.gson.internal.g_2,
    f.a_2,
    MediaCodecUtil.c_2,
    OnCompleteListener<Any?>,
    OnSuccessListener<Any?> {
    constructor(constructor: com.google.gson.e_2, type: Type) : this(constructor as Any?)

    override fun a(candidate: Any?): Int {
        val format = target as androidx.media3.common.a_2
        val codecInfo = candidate as d_2
        val mimeType = codecInfo.b
        // A codec whose mime type matches neither format.n nor MediaCodecUtil.b(format) scores 0;
        // a match scores 1 only if c(format, false) and d(format) both pass.
        if (mimeType != format.n && mimeType != MediaCodecUtil.b(format)) {
            return 0
        }
        return if (codecInfo.c(format, false) && codecInfo.d(format)) {
            1
        } else {
            0
        }
    }

    override fun b(value: Any?) {
        val fragment = target as DownloadFragment
        val granted = value as Boolean
        if (granted) {
            fragment.onPermissionGranted()
        }
    }

    override fun g(): Any? {
        // A null target raises NullPointerException before a() is reached.
        return (target as com.google.gson.e_2?)!!.a()
    }

    override fun invoke(listener: Any?) {
        val playbackInfo = target as g1_2
        (listener as w1.s_2.c_2).S(playbackInfo.f)
    }

    override fun onComplete(task: Task<Any?>) {
        pb.h0_2.a(target as Intent?)
    }

    override fun onSuccess(value: Any?) {
        RemoteConfigManager.b(target as RemoteConfigManager?, value as Boolean?)
    }
}
