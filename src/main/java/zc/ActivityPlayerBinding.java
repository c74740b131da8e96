/*
 * Binds the player layout: inflate builds it without a parent, and bind finds the back button and
 * the VideoView under the root, throwing if either is absent, so a returned binding holds both.
 */
package zc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldeto.alldownloadvideos.R;

/**
 * References for activity_player: a full-screen VideoView and a back button over it.
 */
public final class ActivityPlayerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final VideoView videoView;

    public ActivityPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
                                 @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_player, null, false));
    }

    @NonNull
    public static ActivityPlayerBinding bind(@NonNull View rootView) {
        int id;
        // backButton is checked first, so a layout lacking both views reports backButton; id is
        // reassigned before each lookup so the error names the view that failed.
        missingId: {
            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;
            // Only the root is cast; a root that is not a RelativeLayout throws ClassCastException
            // after both lookups succeed.
            return new ActivityPlayerBinding((RelativeLayout) rootView, backButton, videoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
