/*
 * Builds one of several values on demand, the computation picked by kind: a Worker call, two view
 * bindings inflated from layouts, a FormDslKt call on a byte array, or a CompressedContentKt call
 * on outgoing content. The one-argument constructor fixes kind at 3; the two-argument constructor
 * accepts any kind, and arg must match the cast that kind's branch performs. The binding branches
 * inflate a layout, look up each required child in a fixed order and throw a NullPointerException
 * naming the first missing child; some looked-up views are required but not kept.
 */
package androidx.work;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import app.binding.FilterDialogBinding;
import app.binding.MainTabsBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.ui.activities.PrivateFolderActivity;
import com.teldeto.alldownloadvideos.ui.activities.premium.PurchaseActivity;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;

import views.ViewFinder;

public final class ViewBinderSupplier implements Function0 {
    /**
     * kind selects the branch of invoke: values 0 to 3 have their own cases and every other int,
     * negatives included, reaches the default case. It is final, so one instance always computes
     * the same kind of value.
     */
    public final int kind;
    /**
     * arg is stored as Object and cast only inside invoke: Worker for kind 0,
     * PrivateFolderActivity for 1, PurchaseActivity for 2, byte[] for 3 and OutgoingContent for
     * anything else. A mismatched pair is accepted here and fails with ClassCastException on the
     * first invoke.
     */
    public final Object arg;

    /**
     * Takes arg before kind, the reverse of the field order; nothing is checked, so a kind of 3
     * with a non-array arg fails only when invoke casts it.
     */
    public ViewBinderSupplier(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    /**
     * The byte[] cast happens here, so a non-array argument throws ClassCastException at
     * construction rather than at invoke; kind is fixed at 3, so invoke returns FormDslKt.a of
     * these bytes.
     */
    public ViewBinderSupplier(Object bytes) {
        this.kind = 3;
        this.arg = (byte[]) bytes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // i is written just before each lookup in the binding branches, never after, so when a
        // lookup returns null and control falls out of the nest, i still holds the id that failed
        // rather than the last one that succeeded. Cases 1 and 2 share the variable, and each
        // assigns it before any read.
        int i;
        switch (this.kind) {
            case 0:
                // Kind 0 delegates to Worker.c with the stored Worker and returns the result as
                // is; no inflation or lookup happens on this path.
                return Worker.c((Worker) this.arg);
            case 1:
                Activity activity = (PrivateFolderActivity) this.arg;
                int defaultTab = PrivateFolderActivity.DEFAULT_TAB;
                // The inflater comes from the activity itself, so the inflated views are created
                // against that activity as their context.
                LayoutInflater inflater = activity.getLayoutInflater();
                // A null parent with attachToRoot false returns the layout's own top view,
                // detached: nothing is added to the activity's window here, and whoever receives
                // the binding decides where its root goes.
                View root = inflater.inflate(2131558439, (ViewGroup) null, false);
                // Each step of the chain pairs an assignment to i with a lookup by the same id;
                // keeping the two literals equal is what makes the final error message name the
                // right view.
                i = 2131361867;
                // A null result skips every later lookup and drops to the throw after the nest.
                // For example, if myTabs is found but the ConstraintLayout under 2131362024 is
                // not, i is 2131362024 when getResourceName runs, and the five later lookups never
                // execute.
                LinearLayout myTabs = (LinearLayout) ViewFinder.findChildViewById(2131361867, root);
                // myTabs is the first required view; if it is missing, i still holds 2131361867
                // from the assignment above and the error names that id's resource.
                if (myTabs != null) {
                    i = 2131362024;
                    // This ConstraintLayout, and later the FragmentContainerView and the TextView,
                    // are only null-tested: the layout must contain them, but MainTabsBinding is
                    // given only four of the seven looked-up views plus the root.
                    if (((ConstraintLayout) ViewFinder.findChildViewById(2131362024, root)) != null) {
                        i = 2131362328;
                        // Casts apply to each lookup's result, so a view that exists under an id
                        // but has another type throws ClassCastException instead of the
                        // missing-view NullPointerException.
                        ImageView more = (ImageView) ViewFinder.findChildViewById(2131362328, root);
                        if (more != null) {
                            i = 2131362385;
                            // previousPathImg must be a ShapeableImageView, a narrower type than
                            // the ImageView used for more; an ordinary ImageView under this id
                            // would fail the cast.
                            ShapeableImageView previousPathImg = (ShapeableImageView) ViewFinder.findChildViewById(2131362385, root);
                            // Each non-null test nests the rest of the chain inside it, so this
                            // branch is seven levels deep, one level per lookup, and any level can
                            // end the chain.
                            if (previousPathImg != null) {
                                i = 2131362823;
                                // The FragmentContainerView check guarantees the container exists
                                // in the layout, though the binding keeps no reference to it.
                                if (((FragmentContainerView) ViewFinder.findChildViewById(2131362823, root)) != null) {
                                    i = 2131362985;
                                    TabLayout tablayout = (TabLayout) ViewFinder.findChildViewById(2131362985, root);
                                    // tablayout is the last view kept; only one TextView presence
                                    // check stands between it and building the binding.
                                    if (tablayout != null) {
                                        // The ids in this branch are checked in ascending order,
                                        // ending with 2131363101 as the highest, so the first
                                        // missing view reported is also the one with the smallest
                                        // id.
                                        i = 2131363101;
                                        if (((TextView) ViewFinder.findChildViewById(2131363101, root)) != null) {
                                            // Arguments go in the order root, myTabs, more,
                                            // previousPathImg, tablayout. The root is cast to
                                            // ConstraintLayout only here, so a layout whose top
                                            // view has another type fails after all seven children
                                            // were found.
                                            return new MainTabsBinding((ConstraintLayout) root, myTabs, more, previousPathImg, tablayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only through a failed lookup. getResourceName throws
                // Resources.NotFoundException when the root's resources do not know i, and that
                // exception then replaces the NullPointerException below.
                String resourceName = root.getResources().getResourceName(i);
                // The case throws instead of returning, so invoke never yields null for kind 1;
                // the message is the fixed prefix followed by the full resource name of the
                // missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                Activity purchaseActivity = (PurchaseActivity) this.arg;
                int defaultPlan = PurchaseActivity.DEFAULT_PLAN;
                LayoutInflater purchaseInflater = purchaseActivity.getLayoutInflater();
                // Same inflation scheme as kind 1 with a different layout: a null parent and no
                // attachment, and every lookup in this chain runs against purchaseRoot.
                View purchaseRoot = purchaseInflater.inflate(2131558441, (ViewGroup) null, false);
                // This chain makes 58 lookups and keeps 31 of them; the other 27 are presence
                // checks whose results are discarded. Removing any of those 27 views from the
                // layout still makes invoke throw, even though the binding never refers to them.
                i = 2131361900;
                // The first check is presence only; if it fails, i is 2131361900 and none of the
                // other 57 lookups runs.
                if (((ShapeableImageView) ViewFinder.findChildViewById(2131361900, purchaseRoot)) != null) {
                    i = 2131362043;
                    // cardViewYear is the first kept view and becomes the second argument of
                    // FilterDialogBinding, right after the root.
                    ShapeableImageView cardViewYear = (ShapeableImageView) ViewFinder.findChildViewById(2131362043, purchaseRoot);
                    if (cardViewYear != null) {
                        i = 2131362058;
                        // clOffers fills the third argument and desTxt, the next view kept, the
                        // fourth; the ConstraintLayout checked between them is not kept.
                        ConstraintLayout clOffers = (ConstraintLayout) ViewFinder.findChildViewById(2131362058, purchaseRoot);
                        if (clOffers != null) {
                            i = 2131362071;
                            if (((ConstraintLayout) ViewFinder.findChildViewById(2131362071, purchaseRoot)) != null) {
                                // desTxt must be a MaterialTextView; a plain TextView under this
                                // id would fail the cast, even though several later presence
                                // checks accept a plain TextView.
                                i = 2131362090;
                                MaterialTextView desTxt = (MaterialTextView) ViewFinder.findChildViewById(2131362090, purchaseRoot);
                                if (desTxt != null) {
                                    i = 2131362095;
                                    // Two TextView checks and then three Guideline checks follow,
                                    // all presence only; none of the five appears in the binding.
                                    if (((TextView) ViewFinder.findChildViewById(2131362095, purchaseRoot)) != null) {
                                        i = 2131362096;
                                        if (((TextView) ViewFinder.findChildViewById(2131362096, purchaseRoot)) != null) {
                                            i = 2131362257;
                                            if (((Guideline) ViewFinder.findChildViewById(2131362257, purchaseRoot)) != null) {
                                                i = 2131362258;
                                                if (((Guideline) ViewFinder.findChildViewById(2131362258, purchaseRoot)) != null) {
                                                    // Guideline views carry no content yet are required
                                                    // like the rest; a missing guideline aborts the
                                                    // binding exactly as a missing button would.
                                                    i = 2131362259;
                                                    if (((Guideline) ViewFinder.findChildViewById(2131362259, purchaseRoot)) != null) {
                                                        i = 2131362329;
                                                        // Five ShapeableImageView presence checks in a row;
                                                        // if, say, the third one under 2131362337 is
                                                        // missing, i is 2131362337 and every remaining
                                                        // lookup is skipped.
                                                        if (((ShapeableImageView) ViewFinder.findChildViewById(2131362329, purchaseRoot)) != null) {
                                                            i = 2131362335;
                                                            if (((ShapeableImageView) ViewFinder.findChildViewById(2131362335, purchaseRoot)) != null) {
                                                                i = 2131362337;
                                                                if (((ShapeableImageView) ViewFinder.findChildViewById(2131362337, purchaseRoot)) != null) {
                                                                    i = 2131362350;
                                                                    if (((ShapeableImageView) ViewFinder.findChildViewById(2131362350, purchaseRoot)) != null) {
                                                                        i = 2131362359;
                                                                        if (((ShapeableImageView) ViewFinder.findChildViewById(2131362359, purchaseRoot)) != null) {
                                                                            i = 2131362409;
                                                                            // moreTxt, popularCardSix and popularTxtYear are
                                                                            // kept and fill arguments five, six and seven;
                                                                            // popularCardSix must be a MaterialCardView even
                                                                            // though its neighbours are text views.
                                                                            MaterialTextView moreTxt = (MaterialTextView) ViewFinder.findChildViewById(2131362409, purchaseRoot);
                                                                            if (moreTxt != null) {
                                                                                i = 2131362410;
                                                                                MaterialCardView popularCardSix = (MaterialCardView) ViewFinder.findChildViewById(2131362410, purchaseRoot);
                                                                                if (popularCardSix != null) {
                                                                                    // Apart from the root, kept views are assigned in
                                                                                    // the same order as their constructor arguments, so
                                                                                    // adding a kept lookup means inserting its argument
                                                                                    // at the matching position.
                                                                                    i = 2131362411;
                                                                                    MaterialTextView popularTxtYear = (MaterialTextView) ViewFinder.findChildViewById(2131362411, purchaseRoot);
                                                                                    if (popularTxtYear != null) {
                                                                                        i = 2131362420;
                                                                                        // purchaseSysBars and purchaseTopSapce are taken as
                                                                                        // plain View with no narrower cast, so any view type
                                                                                        // under these two ids passes; they fill arguments
                                                                                        // eight and nine.
                                                                                        View purchaseSysBars = ViewFinder.findChildViewById(2131362420, purchaseRoot);
                                                                                        if (purchaseSysBars != null) {
                                                                                            i = 2131362421;
                                                                                            View purchaseTopSapce = ViewFinder.findChildViewById(2131362421, purchaseRoot);
                                                                                            if (purchaseTopSapce != null) {
                                                                                                i = 2131362436;
                                                                                                // txtFTab is kept as argument ten and is cast to
                                                                                                // ConstraintLayout, so the view under this id must
                                                                                                // be that layout type.
                                                                                                ConstraintLayout txtFTab = (ConstraintLayout) ViewFinder.findChildViewById(2131362436, purchaseRoot);
                                                                                                if (txtFTab != null) {
                                                                                                    i = 2131362437;
                                                                                                    // The two ConstraintLayout checks here are presence
                                                                                                    // only; txtYear, kept as argument eleven, comes
                                                                                                    // right after them.
                                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(2131362437, purchaseRoot)) != null) {
                                                                                                        i = 2131362438;
                                                                                                        if (((ConstraintLayout) ViewFinder.findChildViewById(2131362438, purchaseRoot)) != null) {
                                                                                                            // txtYear is cast to ConstraintLayout like txtFTab,
                                                                                                            // so both must be layout containers in the inflated
                                                                                                            // tree.
                                                                                                            i = 2131362439;
                                                                                                            ConstraintLayout txtYear = (ConstraintLayout) ViewFinder.findChildViewById(2131362439, purchaseRoot);
                                                                                                            if (txtYear != null) {
                                                                                                                i = 2131362443;
                                                                                                                // Two more unkept ConstraintLayout checks close this
                                                                                                                // group, before the root cast below.
                                                                                                                if (((ConstraintLayout) ViewFinder.findChildViewById(2131362443, purchaseRoot)) != null) {
                                                                                                                    i = 2131362444;
                                                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(2131362444, purchaseRoot)) != null) {
                                                                                                                        // The root is cast here, midway through the chain,
                                                                                                                        // so a root of another type throws
                                                                                                                        // ClassCastException before the remaining lookups
                                                                                                                        // run, even when one of them would also have failed.
                                                                                                                        ConstraintLayout constraintLayout = (ConstraintLayout) purchaseRoot;
                                                                                                                        i = 2131362689;
                                                                                                                        // materialCardView becomes argument twelve; then
                                                                                                                        // txtB and txtSale40, both MaterialTextView, fill
                                                                                                                        // thirteen and fourteen.
                                                                                                                        MaterialCardView materialCardView = (MaterialCardView) ViewFinder.findChildViewById(2131362689, purchaseRoot);
                                                                                                                        if (materialCardView != null) {
                                                                                                                            // From materialCardView through txtYearBtn, eleven
                                                                                                                            // kept lookups run back to back with no
                                                                                                                            // presence-only check between them.
                                                                                                                            i = 2131362690;
                                                                                                                            MaterialTextView txtB = (MaterialTextView) ViewFinder.findChildViewById(2131362690, purchaseRoot);
                                                                                                                            if (txtB != null) {
                                                                                                                                i = 2131362691;
                                                                                                                                MaterialTextView txtSale40 = (MaterialTextView) ViewFinder.findChildViewById(2131362691, purchaseRoot);
                                                                                                                                if (txtSale40 != null) {
                                                                                                                                    i = 2131362692;
                                                                                                                                    // txtBestValueSix is cast to MaterialCardView, so
                                                                                                                                    // the view under this id must be a card; it fills
                                                                                                                                    // argument fifteen, followed by txtDailyM and
                                                                                                                                    // txtDiscountM at sixteen and seventeen.
                                                                                                                                    MaterialCardView txtBestValueSix = (MaterialCardView) ViewFinder.findChildViewById(2131362692, purchaseRoot);
                                                                                                                                    if (txtBestValueSix != null) {
                                                                                                                                        i = 2131362693;
                                                                                                                                        MaterialTextView txtDailyM = (MaterialTextView) ViewFinder.findChildViewById(2131362693, purchaseRoot);
                                                                                                                                        if (txtDailyM != null) {
                                                                                                                                            i = 2131362822;
                                                                                                                                            MaterialTextView txtDiscountM = (MaterialTextView) ViewFinder.findChildViewById(2131362822, purchaseRoot);
                                                                                                                                            if (txtDiscountM != null) {
                                                                                                                                                i = 2131362839;
                                                                                                                                                // Five AppCompatRadioButton lookups follow, all
                                                                                                                                                // kept, for arguments eighteen to twenty-two in the
                                                                                                                                                // order txtFBtn, txtMBtn, txtSixBtn, txtSixM,
                                                                                                                                                // txtYearBtn.
                                                                                                                                                AppCompatRadioButton txtFBtn = (AppCompatRadioButton) ViewFinder.findChildViewById(2131362839, purchaseRoot);
                                                                                                                                                if (txtFBtn != null) {
                                                                                                                                                    i = 2131362840;
                                                                                                                                                    AppCompatRadioButton txtMBtn = (AppCompatRadioButton) ViewFinder.findChildViewById(2131362840, purchaseRoot);
                                                                                                                                                    if (txtMBtn != null) {
                                                                                                                                                        i = 2131362841;
                                                                                                                                                        AppCompatRadioButton txtSixBtn = (AppCompatRadioButton) ViewFinder.findChildViewById(2131362841, purchaseRoot);
                                                                                                                                                        if (txtSixBtn != null) {
                                                                                                                                                            i = 2131362842;
                                                                                                                                                            // txtSixM is cast to AppCompatRadioButton like the
                                                                                                                                                            // four buttons around it, so the view under this id
                                                                                                                                                            // must be a radio button.
                                                                                                                                                            AppCompatRadioButton txtSixM = (AppCompatRadioButton) ViewFinder.findChildViewById(2131362842, purchaseRoot);
                                                                                                                                                            if (txtSixM != null) {
                                                                                                                                                                i = 2131362843;
                                                                                                                                                                AppCompatRadioButton txtYearBtn = (AppCompatRadioButton) ViewFinder.findChildViewById(2131362843, purchaseRoot);
                                                                                                                                                                if (txtYearBtn != null) {
                                                                                                                                                                    // From here ids are not checked in ascending order:
                                                                                                                                                                    // 2131363004 is tested before 2131363002 and
                                                                                                                                                                    // 2131363003. Only the first missing view in code
                                                                                                                                                                    // order is reported, so if the views under
                                                                                                                                                                    // 2131363004 and 2131363002 are both absent, the
                                                                                                                                                                    // message names 2131363004.
                                                                                                                                                                    i = 2131363004;
                                                                                                                                                                    if (((ConstraintLayout) ViewFinder.findChildViewById(2131363004, purchaseRoot)) != null) {
                                                                                                                                                                        i = 2131363002;
                                                                                                                                                                        // txtUpgrade fills argument twenty-three; the
                                                                                                                                                                        // ConstraintLayout check after it is presence only.
                                                                                                                                                                        MaterialTextView txtUpgrade = (MaterialTextView) ViewFinder.findChildViewById(2131363002, purchaseRoot);
                                                                                                                                                                        if (txtUpgrade != null) {
                                                                                                                                                                            // Reaching this check means 39 lookups have already
                                                                                                                                                                            // succeeded; failing it leaves i at 2131363003.
                                                                                                                                                                            i = 2131363003;
                                                                                                                                                                            if (((ConstraintLayout) ViewFinder.findChildViewById(2131363003, purchaseRoot)) != null) {
                                                                                                                                                                                i = 2131363068;
                                                                                                                                                                                // txtViewProBtn and viewProTxt, both
                                                                                                                                                                                // AppCompatTextView, fill arguments twenty-four and
                                                                                                                                                                                // twenty-five.
                                                                                                                                                                                AppCompatTextView txtViewProBtn = (AppCompatTextView) ViewFinder.findChildViewById(2131363068, purchaseRoot);
                                                                                                                                                                                if (txtViewProBtn != null) {
                                                                                                                                                                                    i = 2131363100;
                                                                                                                                                                                    AppCompatTextView viewProTxt = (AppCompatTextView) ViewFinder.findChildViewById(2131363100, purchaseRoot);
                                                                                                                                                                                    if (viewProTxt != null) {
                                                                                                                                                                                        i = 2131363171;
                                                                                                                                                                                        // Seven TextView presence checks run back to back,
                                                                                                                                                                                        // again out of id order: 2131363187 is tested before
                                                                                                                                                                                        // 2131363176 through 2131363179, so it would be
                                                                                                                                                                                        // reported first if several of them were missing.
                                                                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(2131363171, purchaseRoot)) != null) {
                                                                                                                                                                                            i = 2131363172;
                                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(2131363172, purchaseRoot)) != null) {
                                                                                                                                                                                                i = 2131363187;
                                                                                                                                                                                                if (((TextView) ViewFinder.findChildViewById(2131363187, purchaseRoot)) != null) {
                                                                                                                                                                                                    // 2131363176 is checked fourth in this run of seven;
                                                                                                                                                                                                    // if it is missing, the three TextView checks after
                                                                                                                                                                                                    // it and every later lookup are skipped.
                                                                                                                                                                                                    i = 2131363176;
                                                                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(2131363176, purchaseRoot)) != null) {
                                                                                                                                                                                                        i = 2131363177;
                                                                                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(2131363177, purchaseRoot)) != null) {
                                                                                                                                                                                                            i = 2131363178;
                                                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(2131363178, purchaseRoot)) != null) {
                                                                                                                                                                                                                i = 2131363179;
                                                                                                                                                                                                                if (((TextView) ViewFinder.findChildViewById(2131363179, purchaseRoot)) != null) {
                                                                                                                                                                                                                    i = 2131363180;
                                                                                                                                                                                                                    // txtCrossOffSix breaks the run of presence checks
                                                                                                                                                                                                                    // and is kept as argument twenty-six; two more
                                                                                                                                                                                                                    // TextView presence checks follow it.
                                                                                                                                                                                                                    MaterialTextView txtCrossOffSix = (MaterialTextView) ViewFinder.findChildViewById(2131363180, purchaseRoot);
                                                                                                                                                                                                                    if (txtCrossOffSix != null) {
                                                                                                                                                                                                                        i = 2131363182;
                                                                                                                                                                                                                        if (((TextView) ViewFinder.findChildViewById(2131363182, purchaseRoot)) != null) {
                                                                                                                                                                                                                            // This is the last presence-only check in the
                                                                                                                                                                                                                            // branch; every lookup after it is kept.
                                                                                                                                                                                                                            i = 2131363186;
                                                                                                                                                                                                                            if (((TextView) ViewFinder.findChildViewById(2131363186, purchaseRoot)) != null) {
                                                                                                                                                                                                                                i = 2131363233;
                                                                                                                                                                                                                                // All six remaining lookups are kept:
                                                                                                                                                                                                                                // txtSubscriptionM, txtSubscriptionSix,
                                                                                                                                                                                                                                // txtSubscriptionYear, txtTitle, txtUpgradeM and
                                                                                                                                                                                                                                // txtYearPop2, arguments twenty-seven to thirty-two.
                                                                                                                                                                                                                                MaterialTextView txtSubscriptionM = (MaterialTextView) ViewFinder.findChildViewById(2131363233, purchaseRoot);
                                                                                                                                                                                                                                if (txtSubscriptionM != null) {
                                                                                                                                                                                                                                    i = 2131363234;
                                                                                                                                                                                                                                    MaterialTextView txtSubscriptionSix = (MaterialTextView) ViewFinder.findChildViewById(2131363234, purchaseRoot);
                                                                                                                                                                                                                                    if (txtSubscriptionSix != null) {
                                                                                                                                                                                                                                        i = 2131363235;
                                                                                                                                                                                                                                        // txtSubscriptionYear, like txtYearPop2 below, is
                                                                                                                                                                                                                                        // cast to MaterialCardView while its neighbours are
                                                                                                                                                                                                                                        // MaterialTextView; changing either view's type in
                                                                                                                                                                                                                                        // the layout breaks the cast, not the null check.
                                                                                                                                                                                                                                        MaterialCardView txtSubscriptionYear = (MaterialCardView) ViewFinder.findChildViewById(2131363235, purchaseRoot);
                                                                                                                                                                                                                                        if (txtSubscriptionYear != null) {
                                                                                                                                                                                                                                            i = 2131363236;
                                                                                                                                                                                                                                            MaterialTextView txtTitle = (MaterialTextView) ViewFinder.findChildViewById(2131363236, purchaseRoot);
                                                                                                                                                                                                                                            if (txtTitle != null) {
                                                                                                                                                                                                                                                // The error can name 2131363238 only when
                                                                                                                                                                                                                                                // txtYearPop2, the final lookup, is the one missing.
                                                                                                                                                                                                                                                i = 2131363237;
                                                                                                                                                                                                                                                MaterialTextView txtUpgradeM = (MaterialTextView) ViewFinder.findChildViewById(2131363237, purchaseRoot);
                                                                                                                                                                                                                                                if (txtUpgradeM != null) {
                                                                                                                                                                                                                                                    i = 2131363238;
                                                                                                                                                                                                                                                    MaterialCardView txtYearPop2 = (MaterialCardView) ViewFinder.findChildViewById(2131363238, purchaseRoot);
                                                                                                                                                                                                                                                    if (txtYearPop2 != null) {
                                                                                                                                                                                                                                                        // Built only when all 58 lookups succeed and the
                                                                                                                                                                                                                                                        // root cast passed; the constructor takes 32
                                                                                                                                                                                                                                                        // arguments, the root first and then the 31 kept
                                                                                                                                                                                                                                                        // views in the order they were found.
                                                                                                                                                                                                                                                        return new FilterDialogBinding(constraintLayout, cardViewYear, clOffers, desTxt, moreTxt, popularCardSix, popularTxtYear, purchaseSysBars, purchaseTopSapce, txtFTab, txtYear, materialCardView, txtB, txtSale40, txtBestValueSix, txtDailyM, txtDiscountM, txtFBtn, txtMBtn, txtSixBtn, txtSixM, txtYearBtn, txtUpgrade, txtViewProBtn, viewProTxt, txtCrossOffSix, txtSubscriptionM, txtSubscriptionSix, txtSubscriptionYear, txtTitle, txtUpgradeM, txtYearPop2);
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
                }
                // Reached when any of the 58 lookups returned null; i holds that lookup's id, and
                // the same Resources.NotFoundException caveat as kind 1 applies to the name
                // lookup.
                String purchaseResourceName = purchaseRoot.getResources().getResourceName(i);
                // Same message format as kind 1, so both binding branches report a missing view
                // the same way; like kind 1, this case never returns null.
                throw new NullPointerException("Missing required view with ID: ".concat(purchaseResourceName));
            case 3:
                // Kind 3 passes arg to FormDslKt.a as a byte array; with the one-argument
                // constructor the cast already succeeded at construction.
                return FormDslKt.a((byte[]) this.arg);
            default:
                // Every kind outside 0 to 3 lands here and treats arg as OutgoingContent,
                // returning whatever CompressedContentKt.a gives.
                return CompressedContentKt.a((OutgoingContent) this.arg);
        }
    }
}
