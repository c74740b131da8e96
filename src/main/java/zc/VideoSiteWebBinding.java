/*
 * Binds the activity_video_site_web layout: inflate builds it detached, and bind finds backButton,
 * actionButton and webView under the root in that order, returning a binding that holds all of
 * them or throwing on the first one absent.
 */
package zc;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_video_site_web: a bar with a back and an action button over a WebView.
 */
public final class VideoSiteWebBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final WebView webView;

    public VideoSiteWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
                               @NonNull ImageView actionButton, @NonNull WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoSiteWebBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_video_site_web, null, false));
    }

    @NonNull
    public static VideoSiteWebBinding bind(@NonNull View rootView) {
        int id;
        // The two ImageViews are told apart only by id, so swapping their ids in the layout would
        // swap the buttons without any error here.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.actionButton;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            // findChildViewById is generic, so a view with this id that is not an ImageView throws
            // ClassCastException at this assignment instead of the missing-view error.
            if (actionButton == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            // The root must be a LinearLayout for this cast.
            return new VideoSiteWebBinding((LinearLayout) rootView, backButton, actionButton, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
