/*
 * Builds one value on demand, picked by kind and cast from the single argument: a SecondsView
 * animator, the string form of the argument's next(), the player activity's fragment-host binding,
 * or the result of a library helper on a Deflater. A kind paired with an argument of another type
 * fails with ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import androidx.fragment.app.FragmentContainerView
import app.binding.FragmentHostBinding
import com.google.firebase.sessions.z0
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView
import com.teldeto.alldownloadvideos.ui.activities.TrendVideoPlayerActivity
import io.ktor.util.DeflaterKt
import java.util.zip.Deflater

/**
 * Merged lazy initializers; [kind] selects the one that runs on [arg].
 */
class FragmentSupplier(val arg: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // SecondsView animator lasting a fifth of its cycle.
                val seconds = arg as SecondsView
                // Listeners go on in the order start, update, end; a cycleDuration of 1000 gives a
                // 200 ms run.
                return ValueAnimator
                    .ofFloat(0f, 1f)
                    .setDuration((seconds.cycleDuration / 5).toLong())
                    .apply {
                        addListener(SecondsView.ThirdAnimatorStartListener(seconds))
                        addUpdateListener(ResumeDownloadingContinuation(seconds, 0))
                        addListener(SecondsView.ThirdAnimatorEndListener(seconds))
                    }
            }
            1 -> {
                return (arg as z0).next().toString()
            }
            2 -> {
                // TrendVideoPlayerActivity: the inflated root is the fragment container itself.
                val activity = arg as TrendVideoPlayerActivity
                val rootView = activity.layoutInflater.inflate(2131558446, null, false)
                // A null root fails here with a message naming rootView, before the cast below is
                // reached.
                if (rootView == null) {
                    throw NullPointerException("rootView")
                }
                val container = rootView as FragmentContainerView
                // The container is passed twice, as the binding's root and as its one child view.
                return FragmentHostBinding(container, container)
            }
            else -> {
                return DeflaterKt.a(arg as Deflater)
            }
        }
    }
}
