/*
 * Produces a value on demand from one captured object and a selector. Some selectors forward to
 * static helpers or build a DAO around a WorkDatabase_Impl. Selectors 4 and 5 inflate a layout and
 * build a view binding from its child views. Each binding branch looks up its views in a fixed
 * order and records the ID being checked. The first required view that is absent stops the lookup
 * and throws a NullPointerException naming that resource, so no binding is ever returned with
 * missing views.
 */
package androidx.compose.runtime;

import app.backnav.ChainCycleChecker;

import views.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.teldeto.alldownloadvideos.R;
import com.teldeto.alldownloadvideos.ui.activities.OpenedTabsActivity;
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity;

import io.ktor.http.Url;

import dao.DatabaseDaoImpl;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class e_2 implements Function0 {
    public final int a;
    /**
     * Its type depends on the selector: ComposerImpl, TextForegroundStyle, WorkDatabase_Impl,
     * ChainCycleChecker, OpenedTabsActivity, TutorialSettingsActivity, Url or
     * PluginGeneratedSerialDescriptor.
     */
    public final Object b;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                return ComposerImpl.b((ComposerImpl) obj);
            case 1:
                return TextForegroundStyle.a((TextForegroundStyle) obj);
            case 2:
                // A new DAO is built on every call; nothing is cached here.
                return new DatabaseDaoImpl((WorkDatabase_Impl) obj);
            case 3:
                return ChainCycleChecker.onInvoke((ChainCycleChecker) obj);
            case 4:
                OpenedTabsActivity this$0 = (OpenedTabsActivity) obj;
                int tabsMarker = OpenedTabsActivity.companionMarker;
                // Inflated with no parent and without attaching, so the view is returned detached
                // and the caller decides where it goes.
                View inflate = this$0.getLayoutInflater().inflate(R.layout.more_tabs_grid_item, null, false);
                // This tracks the ID currently being checked, so that when a lookup fails the
                // exception below names exactly that view.
                int i = R.id.delete_icon_btn;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(R.id.delete_icon_btn, inflate);
                if (linearLayout != null) {
                    i = R.id.divider;
                    // The divider is only required to exist; it is not passed to the binding.
                    if (((MaterialDivider) ViewFinder.findChildView(R.id.divider, inflate)) != null) {
                        i = R.id.icon;
                        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildView(R.id.icon, inflate);
                        if (shapeableImageView != null) {
                            i = R.id.main;
                            // Like the divider, the main view is checked for presence but not
                            // stored.
                            if (((ConstraintLayout) ViewFinder.findChildView(R.id.main, inflate)) != null) {
                                i = R.id.tabLayout;
                                TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(R.id.tabLayout, inflate);
                                if (tabLayout != null) {
                                    i = R.id.tabViewPager;
                                    ViewPager2 tabViewPager = (ViewPager2) ViewFinder.findChildView(R.id.tabViewPager, inflate);
                                    if (tabViewPager != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's root must be that type or this throws
                                        // ClassCastException.
                                        return new app.binding.TabImageBinding((ConstraintLayout) inflate, linearLayout, shapeableImageView, tabLayout, tabViewPager);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returns null; for example, a missing icon leaves
                // the tracked ID at R.id.icon, and the message names that resource.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            case 5:
                TutorialSettingsActivity settingsActivity = (TutorialSettingsActivity) obj;
                int settingsMarker = TutorialSettingsActivity.companionMarker;
                // Same pattern as the tab item: the settings layout is inflated detached, and its
                // views are then looked up one by one.
                View inflate2 = settingsActivity.getLayoutInflater().inflate(R.layout.monet_activity, null, false);
                int i2 = R.id.AdBanner;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildView(R.id.AdBanner, inflate2);
                if (linearLayout2 != null) {
                    i2 = R.id.all_button;
                    AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findChildView(R.id.all_button, inflate2);
                    if (appCompatButton != null) {
                        i2 = R.id.app_bar_layout;
                        // The app bar, dot indicator and title views are required but not kept in
                        // the binding.
                        if (((AppBarLayout) ViewFinder.findChildView(R.id.app_bar_layout, inflate2)) != null) {
                            i2 = R.id.cancel_btn;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildView(R.id.cancel_btn, inflate2);
                            if (appCompatImageView != null) {
                                i2 = R.id.cancle_btn;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildView(R.id.cancle_btn, inflate2);
                                if (appCompatImageView2 != null) {
                                    i2 = R.id.dot_indicator_layout;
                                    if (((ConstraintLayout) ViewFinder.findChildView(R.id.dot_indicator_layout, inflate2)) != null) {
                                        i2 = R.id.fb;
                                        ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.findChildView(R.id.fb, inflate2);
                                        if (shapeableImageView2 != null) {
                                            // The root cast happens only after the earlier views
                                            // are found, so a wrong root type surfaces only once
                                            // those lookups succeed.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate2;
                                            i2 = R.id.nextBtn;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildView(R.id.nextBtn, inflate2);
                                            if (appCompatImageView3 != null) {
                                                i2 = R.id.proceedButton;
                                                MaterialButton materialButton = (MaterialButton) ViewFinder.findChildView(R.id.proceedButton, inflate2);
                                                if (materialButton != null) {
                                                    i2 = R.id.scroll_down_images;
                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildView(R.id.scroll_down_images, inflate2);
                                                    if (appCompatImageView4 != null) {
                                                        i2 = R.id.subtitle;
                                                        MaterialTextView materialTextView = (MaterialTextView) ViewFinder.findChildView(R.id.subtitle, inflate2);
                                                        if (materialTextView != null) {
                                                            i2 = R.id.title;
                                                            if (((TextView) ViewFinder.findChildView(R.id.title, inflate2)) != null) {
                                                                i2 = R.id.toolbar_UI_Settings;
                                                                MaterialTextView materialTextView2 = (MaterialTextView) ViewFinder.findChildView(R.id.toolbar_UI_Settings, inflate2);
                                                                if (materialTextView2 != null) {
                                                                    i2 = R.id.viewPagerUI;
                                                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(R.id.viewPagerUI, inflate2);
                                                                    if (viewPager2 != null) {
                                                                        // All ten kept child views are passed, together with
                                                                        // the root, in the order the binding's constructor
                                                                        // takes them.
                                                                        return new app.binding.MainScreenBinding2(constraintLayout2, linearLayout2, appCompatButton, appCompatImageView, appCompatImageView2, shapeableImageView2, appCompatImageView3, materialButton, appCompatImageView4, materialTextView, materialTextView2, viewPager2);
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
                // The resource name comes from the tracked ID, which is the last view checked
                // before the chain broke.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            case 6:
                return Url.a((Url) obj);
            default:
                // Every selector other than 0 to 6, negatives included, reaches this branch.
                return PluginGeneratedSerialDescriptor.c((PluginGeneratedSerialDescriptor) obj);
        }
    }
}
