/*
 * Binds the activity_tik_tok_web layout: inflate builds it detached, and bind finds pullToRefresh,
 * webView and progressBar beneath a RelativeLayout root, so the screen gets all three together or
 * a NullPointerException naming the first one absent.
 */
package zc;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_tik_tok_web: a WebView inside a pull-to-refresh layout and a progress
 * bar shown until the first page finishes.
 */
public final class TikTokWebBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ProgressBar progressBar;

    public TikTokWebBinding(@NonNull RelativeLayout rootView, @NonNull SwipeRefreshLayout pullToRefresh,
                            @NonNull WebView webView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.pullToRefresh = pullToRefresh;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TikTokWebBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not read, and the returned view is
        // not attached anywhere.
        return bind(inflater.inflate(R.layout.activity_tik_tok_web, null, false));
    }

    @NonNull
    public static TikTokWebBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress; e.g. if only progressBar is absent, two lookups
        // succeed, the break leaves id at R.id.progressBar, and the message ends with
        // id/progressBar.
        missingId: {
            id = R.id.pullToRefresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;
            // The views are passed in lookup order; casting the root to RelativeLayout throws
            // ClassCastException for any other root type.
            return new TikTokWebBinding((RelativeLayout) rootView, pullToRefresh, webView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
