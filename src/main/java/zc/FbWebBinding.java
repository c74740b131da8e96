/*
 * Binds the activity_fb_web layout: inflate builds it detached, and bind looks up the
 * pull-to-refresh layout, the WebView and the back button, in that order, beneath the root,
 * returning them with the root or throwing on the first one absent.
 */
package zc;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_fb_web: a back button over a WebView inside a pull-to-refresh layout.
 */
public final class FbWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SwipeRefreshLayout pullToRefresh;
    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView backButton;

    public FbWebBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout pullToRefresh,
                        @NonNull WebView webView, @NonNull ImageView backButton) {
        this.rootView = rootView;
        this.pullToRefresh = pullToRefresh;
        this.webView = webView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FbWebBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_fb_web, null, false));
    }

    @NonNull
    public static FbWebBinding bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches inside each child of the root, so the WebView can be nested
        // in pullToRefresh and still be found; a root that is not a ViewGroup yields null at once,
        // and the error then names pullToRefresh.
        missingId: {
            id = R.id.pullToRefresh;
            SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
            if (pullToRefresh == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FbWebBinding((LinearLayout) rootView, pullToRefresh, webView, backButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
