/*
 * Bundles eight unrelated no-argument actions behind one Function0, picking one by kind and
 * reading its input from target. Kind 1 cancels notifications on newer Android, cancels each
 * pending JobScheduler job, then makes two database-related calls. Kinds 2 and 3 inflate a layout
 * and build a view binding. If a required child view is not found, they throw a
 * NullPointerException that names the first such view. Kind 4 runs a list-producing function and
 * falls back to w.a on an SSL peer verification failure. The remaining kinds delegate to a helper
 * or cancel a job.
 */
package androidx.compose.runtime.saveable;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.o0_2;
import androidx.work.impl.u;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.ui.activities.SocialMediaActivity;
import com.teldeto.alldownloadvideos.ui.activities.WaSliceActivity;

import jobscheduling.NotificationCompatHelper;
import jobscheduling.JobSchedulerUtil;

import io.ktor.client.engine.HttpClientEngineBase;
import io.ktor.http.cio.CIOHeaders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.w;
import kotlin.jvm.functions.Function0;

import app.binding.SearchFormBinding;
import app.binding.ChoiceDialogBinding;

import tasks.CancellableJob;

import views.ViewFinder;

public final class l_2 implements Function0 {
    /**
     * Selects which action invoke runs. Values 0 to 6 have their own branch, and any other value
     * takes the job-cancel branch.
     */
    public final int kind;
    /**
     * Input for the chosen action, cast in each branch to the type that branch needs. A kind that
     * does not match its target fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object target;

    public l_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch casts target itself, so errors surface only here. Kind 1, kind 7 and other
     * unmatched kinds return Unit.a. Kinds 2 and 3 return a new binding object or throw.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Id of the view being looked up; reported when a required view is missing.
        int missingId = 2131361867;
        switch (kind) {
            case 0:
                // Hands the wrapper to its own static helper and returns whatever that helper
                // returns.
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.target);
            case 1: {
                // The manager supplies the context, the database and the fields b and e used at
                // the end of this branch. All are read from the target on each call, and none are
                // kept here.
                o0_2 manager = (o0_2) this.target;
                WorkDatabase database = manager.c;
                Context context = manager.a;
                String tag = JobSchedulerUtil.TAG;
                // Notification cancelling runs only on API level 34 and above. On older versions
                // this step is skipped, and only the jobs are cancelled.
                if (Build.VERSION.SDK_INT >= 34) {
                    NotificationCompatHelper.getNotificationManager(context).cancelAll();
                }

                // Looks up the platform JobScheduler by its service name. The same scheduler is
                // used both to list the pending jobs and to cancel them.
                JobScheduler scheduler = (JobScheduler) context.getSystemService("jobscheduler");

                ArrayList pendingJobs = JobSchedulerUtil.getPendingJobs(context, scheduler);
                // A null list and an empty list are treated the same: there is nothing to cancel,
                // so the loop is skipped.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    Iterator iterator = pendingJobs.iterator();

                    while (iterator.hasNext()) {
                        JobInfo jobInfo = (JobInfo) iterator.next();
                        // Cancels by job id, one job at a time, in the order the list gives.
                        JobSchedulerUtil.cancelJobById(scheduler, jobInfo.getId());
                    }
                }

                // Runs after the cancel loop whether or not any job was pending; a null or empty
                // list skips the loop but not this call.
                database.w().m();

                // Passes the manager's fields b and e along with the same database. Unit.a is then
                // returned as the Kotlin no-value result.
                u.b(manager.b, database, manager.e);
                return Unit.a;
            }
            case 2: {
                SocialMediaActivity activity = (SocialMediaActivity) this.target;
                int defaultValue = SocialMediaActivity.DEFAULT_VALUE;
                // Inflates with no parent and attachToRoot false, so root is the layout's own top
                // view and has not been added to any hierarchy.
                View root = activity.getLayoutInflater().inflate(2131558443, null, false);
                // Each lookup is guarded by a null check. missingId is set to a view's ID just
                // before that view is looked up, so when a check fails the throw after the chain
                // reports exactly that ID. For example, if the MaterialTextView lookup returns
                // null, missingId is 2131361935 at the throw.
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(2131361867, root);
                // No assignment comes before this first check, because missingId already starts
                // out equal to the ID just looked up.
                if (linearLayout != null) {
                    missingId = 2131361935;
                    MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(2131361935, root);
                    if (textView != null) {
                        missingId = 2131361941;
                        ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChildViewById(2131361941, root);
                        if (firstImage != null) {
                            missingId = 2131361942;
                            ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChildViewById(2131361942, root);
                            if (secondImage != null) {
                                missingId = 2131361955;
                                LinearLayoutCompat firstCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(2131361955, root);
                                if (firstCompat != null) {
                                    missingId = 2131361956;
                                    LinearLayoutCompat secondCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(2131361956, root);
                                    if (secondCompat != null) {
                                        missingId = 2131361960;
                                        // Some views, like this one, are only checked for presence
                                        // and are not kept. If one is absent, the binding is still
                                        // not built.
                                        if ((LinearLayoutCompat) ViewFinder.findChildViewById(2131361960, root) != null) {
                                            missingId = 2131361961;
                                            MaterialCardView cardView = (MaterialCardView) ViewFinder.findChildViewById(2131361961, root);
                                            if (cardView != null) {
                                                missingId = 2131362107;
                                                if ((MaterialDivider) ViewFinder.findChildViewById(2131362107, root) != null) {
                                                    missingId = 2131362127;
                                                    MaterialAutoCompleteTextView autoCompleteView = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(2131362127, root);
                                                    if (autoCompleteView != null) {
                                                        missingId = 2131362330;
                                                        ShapeableImageView thirdImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362330, root);
                                                        if (thirdImage != null) {
                                                            missingId = 2131362333;
                                                            if ((ImageView) ViewFinder.findChildViewById(2131362333, root) != null) {
                                                                missingId = 2131362364;
                                                                if ((ShapeableImageView) ViewFinder.findChildViewById(2131362364, root) != null) {
                                                                    missingId = 2131362457;
                                                                    if ((AppBarLayout) ViewFinder.findChildViewById(2131362457, root) != null) {
                                                                        // The root is cast to ConstraintLayout partway
                                                                        // through the checks. A root of another type throws
                                                                        // ClassCastException here instead of the
                                                                        // missing-view error.
                                                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                        missingId = 2131362865;
                                                                        if ((ConstraintLayout) ViewFinder.findChildViewById(2131362865, root) != null) {
                                                                            missingId = 2131362899;
                                                                            if ((ScrollView) ViewFinder.findChildViewById(2131362899, root) != null) {
                                                                                missingId = 2131362904;
                                                                                if ((MaterialCardView) ViewFinder.findChildViewById(2131362904, root) != null) {
                                                                                    missingId = 2131362930;
                                                                                    LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildViewById(2131362930, root);
                                                                                    if (animationView != null) {
                                                                                        // This last ID comes from an imported R class rather
                                                                                        // than a literal, but it is tracked and reported the
                                                                                        // same way.
                                                                                        missingId = com.vungle.ads.R.id.title;
                                                                                        MaterialTextView titleView = (MaterialTextView) ViewFinder.findChildViewById(com.vungle.ads.R.id.title, root);
                                                                                        if (titleView != null) {
                                                                                            // Reached only when all nineteen lookups found their
                                                                                            // views. The binding keeps the root plus eleven of
                                                                                            // the found children.
                                                                                            return new SearchFormBinding(rootLayout, linearLayout, textView, firstImage, secondImage, firstCompat, secondCompat, cardView, autoCompleteView, thirdImage, animationView, titleView);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Any failed check falls through the nested ifs to here. getResourceName turns
                // missingId into its resource name, so the message names the missing view instead
                // of showing a bare number.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                WaSliceActivity activity = (WaSliceActivity) this.target;
                int defaultValue = WaSliceActivity.DEFAULT_VALUE;
                // Same pattern as kind 2 with a different layout, again inflated without a parent
                // and without attaching.
                View root = activity.getLayoutInflater().inflate(2131558448, null, false);
                // As in kind 2, missingId already holds this first ID, so a missing first view is
                // reported without an assignment beforehand.
                if ((LinearLayout) ViewFinder.findChildViewById(2131361867, root) != null) {
                    missingId = 2131361967;
                    MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(2131361967, root);
                    if (button != null) {
                        missingId = 2131362024;
                        if ((ConstraintLayout) ViewFinder.findChildViewById(2131362024, root) != null) {
                            missingId = 2131362120;
                            MaterialTextView textView = (MaterialTextView) ViewFinder.findChildViewById(2131362120, root);
                            if (textView != null) {
                                missingId = 2131362150;
                                // Checked for presence only; this view is not passed to the
                                // binding.
                                if ((MaterialAutoCompleteTextView) ViewFinder.findChildViewById(2131362150, root) != null) {
                                    missingId = 2131362328;
                                    ShapeableImageView firstImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362328, root);
                                    if (firstImage != null) {
                                        missingId = 2131362391;
                                        ShapeableImageView secondImage = (ShapeableImageView) ViewFinder.findChildViewById(2131362391, root);
                                        if (secondImage != null) {
                                            missingId = 2131362452;
                                            RadioGroup radioGroup = (RadioGroup) ViewFinder.findChildViewById(2131362452, root);
                                            if (radioGroup != null) {
                                                missingId = 2131362812;
                                                if ((ShapeableImageView) ViewFinder.findChildViewById(2131362812, root) != null) {
                                                    missingId = 2131362845;
                                                    if ((RadioButton) ViewFinder.findChildViewById(2131362845, root) != null) {
                                                        missingId = 2131362847;
                                                        if ((RadioButton) ViewFinder.findChildViewById(2131362847, root) != null) {
                                                            missingId = 2131362866;
                                                            if ((RelativeLayout) ViewFinder.findChildViewById(2131362866, root) != null) {
                                                                missingId = 2131363142;
                                                                if ((ShapeableImageView) ViewFinder.findChildViewById(2131363142, root) != null) {
                                                                    missingId = 2131363158;
                                                                    if ((MaterialTextView) ViewFinder.findChildViewById(2131363158, root) != null) {
                                                                        missingId = 2131363101;
                                                                        if ((TextView) ViewFinder.findChildViewById(2131363101, root) != null) {
                                                                            missingId = 2131363162;
                                                                            if ((MaterialTextView) ViewFinder.findChildViewById(2131363162, root) != null) {
                                                                                missingId = 2131363166;
                                                                                MaterialTextView lastTextView = (MaterialTextView) ViewFinder.findChildViewById(2131363166, root);
                                                                                if (lastTextView != null) {
                                                                                    // Here the root is cast only after every check
                                                                                    // passes. Of the seventeen lookups, six children are
                                                                                    // kept in the binding.
                                                                                    return new ChoiceDialogBinding((ConstraintLayout) root, button, textView, firstImage, secondImage, radioGroup, lastTextView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Same error path as kind 2: missingId names the first view in the chain that was
                // not found.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                // The target is a no-argument function whose result is cast to List.
                Function0 function = (Function0) this.target;
                List result;
                try {
                    // Lets Java catch the checked exception that the Kotlin function may throw.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // If the function returns something other than a List, the cast throws
                    // ClassCastException, and that exception is not caught below.
                    result = (List) function.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // Only SSLPeerUnverifiedException is caught, and w.a is returned in place of a
                    // result. Any other exception propagates to the caller.
                    result = w.a;
                }
                return result;
            }
            case 5:
                // Delegates to the engine's static helper and returns its result unchanged.
                return HttpClientEngineBase.a((HttpClientEngineBase) this.target);
            case 6:
                // Delegates to the headers' static helper and returns its result unchanged.
                return CIOHeaders.b((CIOHeaders) this.target);
            // Kind 7 and any other value not matched above land here. The target must be a
            // CancellableJob, which is cancelled before Unit.a is returned.
            default:
                ((CancellableJob) this.target).cancel();
                return Unit.a;
        }
    }
}
