/*
 * Binds activity_policy, a RelativeLayout root holding one WebView. inflate builds the tree
 * without a parent and passes it to bind. bind finds the WebView and wraps it with the root, or
 * throws naming its id. No settings are applied and no page is loaded here; that is left to
 * callers.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.teldeto.alldownloadvideos.R;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final WebView webView;

    public WebViewBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached, and the caller adds getRoot() to the screen.
        return bind(inflater.inflate(R.layout.activity_policy, null, false));
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            // Unlike most holders here, the root is cast to RelativeLayout, so activity_policy's
            // top element must be of that type.
            return new WebViewBinding((RelativeLayout) rootView, webView);
        }
        // webView is the only lookup, so any message from here always names R.id.webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
