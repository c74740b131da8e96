/*
 * Builds one value on demand, picked by kind and cast from the single argument: a SecondsView
 * animator, a back-press dispatcher for an activity, a call to an ad controller's callback, view
 * bindings for three activities, or results of library helpers for a Source or a multipart part.
 * Each binding branch inflates its layout with no parent, looks up required views in a fixed order
 * and returns the binding from inside a run block; when a lookup fails, the block yields that
 * view's ID and the branch throws NullPointerException naming the resource. A kind paired with an
 * argument of another type fails with ClassCastException.
 */
package app.animation

import android.animation.ValueAnimator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.d1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.backnav.BackCallbackRegistrar
import app.backnav.BackPressedDispatcher
import app.binding.PlayerBinding
import app.binding.ProgressCardBinding
import app.binding.VideoPlayerBinding
import app.tasks.MainThreadTask
import app.viewbinding.ViewLookup
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.teldeto.alldownloadvideos.ads.openAd.AppOpenAdController
import com.teldeto.alldownloadvideos.dtpv.DoubleTapPlayerView
import com.teldeto.alldownloadvideos.dtpv.youtube.YouTubeOverlay
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView
import com.teldeto.alldownloadvideos.ui.activities.ExoPlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.OnlinePlayerActivity
import com.teldeto.alldownloadvideos.ui.activities.SplashActivity
import io.ktor.client.request.forms.FormDslKt
import io.ktor.http.cio.CIOMultipartDataBase
import io.ktor.http.cio.MultipartEvent
import kotlinx.io.Source

/**
 * Merged lazy initializers; [kind] selects the one that runs on [arg].
 */
class ViewSupplier(val arg: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // SecondsView animator lasting a fifth of its cycle.
                val seconds = arg as SecondsView
                // Listeners go on in the order start, update, end; the update listener is
                // ScrimUpdateListener kind 0, which sets the second icon's alpha. A cycleDuration
                // of 1000 gives a 200 ms run.
                return ValueAnimator
                    .ofFloat(0f, 1f)
                    .setDuration((seconds.cycleDuration / 5).toLong())
                    .apply {
                        addListener(SecondsView.FirstAnimatorStartListener(seconds))
                        addUpdateListener(ScrimUpdateListener(seconds, 0))
                        addListener(SecondsView.FirstAnimatorEndListener(seconds))
                    }
            }
            1 -> {
                // Back-pressed dispatcher; on API 33+ it is also registered, always from the main thread.
                val activity = arg as ComponentActivity
                // The dispatcher is created at every API level; only the registration below
                // depends on the version.
                val dispatcher = BackPressedDispatcher(d1_2(activity, 1))

                if (Build.VERSION.SDK_INT >= 33) {
                    // Already on the main thread, the registration happens synchronously, before
                    // the dispatcher is returned.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        activity.b.a(BackCallbackRegistrar(dispatcher, activity))
                    } else {
                        // From any other thread, a task carrying the activity and the dispatcher
                        // is posted to the main looper, so the dispatcher is returned before that
                        // task runs.
                        Handler(Looper.getMainLooper()).post(MainThreadTask(1, activity, dispatcher))
                    }
                }

                // Below API 33 the dispatcher is returned without any registration.
                return dispatcher
            }
            2 -> {
                // Notifies the ad controller's callback, if any, with false.
                (arg as AppOpenAdController).lifecycleCallback?.a(false)
                // Returns Unit whether or not a callback is set; with a null callback nothing is
                // called.
                return Unit
            }
            3 -> {
                // ExoPlayerActivity: inflate the layout and bind its views.
                val activity = arg as ExoPlayerActivity
                // Inflated without a parent and not attached; the binding's root is this inflated
                // view.
                val rootView = activity.layoutInflater.inflate(2131558431, null, false)
                // Arguments are evaluated left to right, so the first null lookup ends the block
                // with its ID and later views are not searched.
                val missingId = run {
                    // The root cast runs before any lookup, so a root that is not a
                    // ConstraintLayout throws ClassCastException even when views are missing; the
                    // uncast root is also passed as one of the arguments.
                    return VideoPlayerBinding(
                        rootView as ConstraintLayout,
                        ViewLookup.findChildViewById(2131361867, rootView) as LinearLayout? ?: return@run 2131361867,
                        ViewLookup.findChildViewById(2131361898, rootView) as AppBarLayout? ?: return@run 2131361898,
                        ViewLookup.findChildViewById(2131361934, rootView) as MaterialButton? ?: return@run 2131361934,
                        ViewLookup.findChildViewById(2131361947, rootView) as ShapeableImageView? ?: return@run 2131361947,
                        ViewLookup.findChildViewById(2131361952, rootView) as ShapeableImageView? ?: return@run 2131361952,
                        ViewLookup.findChildViewById(2131361957, rootView) as ShapeableImageView? ?: return@run 2131361957,
                        ViewLookup.findChildViewById(2131361958, rootView) as ShapeableImageView? ?: return@run 2131361958,
                        ViewLookup.findChildViewById(2131361964, rootView) as ShapeableImageView? ?: return@run 2131361964,
                        ViewLookup.findChildViewById(2131362235, rootView) as FrameLayout? ?: return@run 2131362235,
                        ViewLookup.findChildViewById(2131362281, rootView) as ShapeableImageView? ?: return@run 2131362281,
                        rootView,
                        ViewLookup.findChildViewById(2131362720, rootView) as ShapeableImageView? ?: return@run 2131362720,
                        ViewLookup.findChildViewById(2131362811, rootView) as LottieAnimationView? ?: return@run 2131362811,
                        ViewLookup.findChildViewById(2131362815, rootView) as MaterialCardView? ?: return@run 2131362815,
                        ViewLookup.findChildViewById(2131362816, rootView) as DoubleTapPlayerView? ?: return@run 2131362816,
                        ViewLookup.findChildViewById(2131362854, rootView) as MaterialCardView? ?: return@run 2131362854,
                        ViewLookup.findChildViewById(2131362855, rootView) as RecyclerView? ?: return@run 2131362855,
                        ViewLookup.findChildViewById(2131362949, rootView) as Spinner? ?: return@run 2131362949,
                        ViewLookup.findChildViewById(2131363166, rootView) as MaterialTextView? ?: return@run 2131363166,
                        ViewLookup.findChildViewById(2131363217, rootView) as MaterialButton? ?: return@run 2131363217,
                        ViewLookup.findChildViewById(2131363239, rootView) as YouTubeOverlay? ?: return@run 2131363239,
                    )
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric ID
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            }
            4 -> {
                // OnlinePlayerActivity: inflate the layout and bind its views.
                val activity = arg as OnlinePlayerActivity
                val rootView = activity.layoutInflater.inflate(2131558436, null, false)
                val missingId = run {
                    // Lookups run in this order and the first missing one is reported, even if
                    // later ones are missing too.
                    val firstImage = ViewLookup.findChildViewById(2131361912, rootView) as ShapeableImageView?
                        ?: return@run 2131361912
                    val playerView = ViewLookup.findChildViewById(2131362157, rootView) as PlayerView?
                        ?: return@run 2131362157
                    val secondImage = ViewLookup.findChildViewById(2131362720, rootView) as ShapeableImageView?
                        ?: return@run 2131362720
                    val thirdImage = ViewLookup.findChildViewById(2131362814, rootView) as ShapeableImageView?
                        ?: return@run 2131362814
                    // This view is only checked for presence; it is not kept in the binding.
                    ViewLookup.findChildViewById(2131363036, rootView) as LinearLayout?
                        ?: return@run 2131363036
                    val label = ViewLookup.findChildViewById(2131363201, rootView) as TextView?
                        ?: return@run 2131363201
                    // Here the root cast comes after all lookups, so missing views are reported
                    // before a wrong root type.
                    return PlayerBinding(
                        rootView as ConstraintLayout,
                        firstImage,
                        playerView,
                        secondImage,
                        thirdImage,
                        label,
                    )
                }
                // Same reporting as the branch above: the message names the first missing view's
                // resource.
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            }
            5 -> {
                // SplashActivity: inflate the layout and bind its views.
                val activity = arg as SplashActivity
                val rootView = activity.layoutInflater.inflate(2131558444, null, false)
                val missingId = run {
                    // Presence check only; it runs before the root cast on the next line.
                    ViewLookup.findChildViewById(2131362433, rootView) as ImageView?
                        ?: return@run 2131362433
                    val layout = rootView as ConstraintLayout
                    val progressBar = ViewLookup.findChildViewById(2131362824, rootView) as ProgressBar?
                        ?: return@run 2131362824
                    // Both text views are checked for presence but not kept; the binding holds
                    // only the root, the progress bar and a third text view.
                    ViewLookup.findChildViewById(2131363118, rootView) as MaterialTextView?
                        ?: return@run 2131363118
                    ViewLookup.findChildViewById(2131363119, rootView) as MaterialTextView?
                        ?: return@run 2131363119
                    val textView = ViewLookup.findChildViewById(2131363089, rootView) as MaterialTextView?
                        ?: return@run 2131363089
                    return ProgressCardBinding(layout, progressBar, textView)
                }
                // Same reporting as the other binding branches: the message names the first
                // missing view's resource.
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            }
            6 -> {
                return FormDslKt.e(arg as Source)
            }
            else -> {
                return CIOMultipartDataBase.a(arg as MultipartEvent.MultipartPart)
            }
        }
    }
}
