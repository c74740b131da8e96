/*
 * Builds one value on demand, picked by kind and cast from the single argument: a SecondsView
 * animator, a field read from a held value, the main screen's view binding, or results of library
 * helpers. A kind paired with an argument of another type fails with ClassCastException. The
 * binding branch inflates a layout, checks every required view, including an included layout's
 * children, and throws NullPointerException naming the first one missing.
 */
package app.animation

import android.animation.ValueAnimator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.BottomNavBinding
import app.viewbinding.ViewLookup
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.sessions.c0_2
import com.google.firebase.sessions.e0_2
import com.teldeto.alldownloadvideos.dtpv.youtube.views.SecondsView
import com.teldeto.alldownloadvideos.ui.activities.MainActivity
import io.ktor.client.request.forms.FormDslKt
import io.ktor.http.cio.CIOMultipartDataBase
import io.ktor.http.cio.MultipartEvent
import io.ktor.util.DeflaterKt
import java.util.zip.Deflater
import kotlinx.io.Source
import kotlinx.serialization.PolymorphicSerializer

/**
 * Merged lazy initializers; [kind] selects the one that runs on [arg].
 */
class ScreenSupplier(val arg: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // SecondsView animator lasting a fifth of its cycle.
                val seconds = arg as SecondsView
                // Listeners go on in the order start listener, update listener, end listener; with
                // a cycleDuration of 1000 the animator runs from 0 to 1 over 200 ms.
                return ValueAnimator
                    .ofFloat(0f, 1f)
                    .setDuration((seconds.cycleDuration / 5).toLong())
                    .apply {
                        addListener(SecondsView.SecondAnimatorStartListener(seconds))
                        addUpdateListener(StartDownloadingContinuation(seconds, 0))
                        addListener(SecondsView.SecondAnimatorEndListener(seconds))
                    }
            }
            1 -> {
                // The held value is cast to e0_2 before its field is read, so a value of any other
                // type throws ClassCastException.
                return ((arg as c0_2).e.value as e0_2).a
            }
            2 -> {
                // MainActivity: inflate the layout and bind its views, including the nested layout's.
                val activity = arg as MainActivity
                val rootView = activity.layoutInflater.inflate(2131558434, null, false)
                // The run block yields the ID of the first required view not found; on success
                // invoke returns from inside it, so the block only completes when a view is
                // missing.
                val missingId = run root@{
                    val bottomNavigation = ViewLookup.findChildViewById(2131361927, rootView) as BottomNavigationView?
                        ?: return@root 2131361927
                    val included = ViewLookup.findChildViewById(2131362153, rootView)
                        ?: return@root 2131362153
                    // Missing children of the included layout leave this inner block with their
                    // ID, so the error below resolves the name through the included view's
                    // resources.
                    val missingIncludedId = run nested@{
                        ViewLookup.findChildViewById(2131361867, included) as LinearLayout?
                            ?: return@nested 2131361867
                        ViewLookup.findChildViewById(2131361946, included) as MaterialButton?
                            ?: return@nested 2131361946
                        ViewLookup.findChildViewById(2131361954, included) as MaterialButton?
                            ?: return@nested 2131361954
                        ViewLookup.findChildViewById(2131361962, included) as MaterialButton?
                            ?: return@nested 2131361962
                        // Throws ClassCastException if the included layout is not a
                        // ConstraintLayout, before its remaining children are checked.
                        included as ConstraintLayout
                        ViewLookup.findChildViewById(2131362306, included) as ShapeableImageView?
                            ?: return@nested 2131362306
                        ViewLookup.findChildViewById(2131362333, included) as ShapeableImageView?
                            ?: return@nested 2131362333
                        ViewLookup.findChildViewById(2131362836, included) as MaterialTextView?
                            ?: return@nested 2131362836
                        ViewLookup.findChildViewById(2131362952, included) as MaterialCardView?
                            ?: return@nested 2131362952
                        ViewLookup.findChildViewById(2131362972, included) as MaterialTextView?
                            ?: return@nested 2131362972
                        ViewLookup.findChildViewById(2131362973, included) as MaterialTextView?
                            ?: return@nested 2131362973
                        ViewLookup.findChildViewById(com.teldeto.alldownloadvideos.R.id.title, included) as MaterialTextView?
                            ?: return@nested com.teldeto.alldownloadvideos.R.id.title
                        // These two lookups search the root again and jump straight to the outer
                        // block on failure, so their error uses the root's resources.
                        ViewLookup.findChildViewById(2131362459, rootView) as ConstraintLayout?
                            ?: return@root 2131362459
                        val pager = ViewLookup.findChildViewById(2131363205, rootView) as ViewPager2?
                            ?: return@root 2131363205
                        // Only the root, the bottom navigation view and the pager are kept; the
                        // other lookups only confirm that those views exist.
                        return BottomNavBinding(rootView as ConstraintLayout, bottomNavigation, pager)
                    }
                    // Reached only when a child of the included layout is missing; getResourceName
                    // turns the numeric ID into its resource name for the message.
                    throw NullPointerException("Missing required view with ID: " + included.resources.getResourceName(missingIncludedId))
                }
                throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
            }
            3 -> {
                return FormDslKt.d(arg as Source)
            }
            4 -> {
                return CIOMultipartDataBase.b(arg as MultipartEvent.MultipartPart)
            }
            5 -> {
                return DeflaterKt.b(arg as Deflater)
            }
            else -> {
                return PolymorphicSerializer.a(arg as PolymorphicSerializer<*>)
            }
        }
    }
}
