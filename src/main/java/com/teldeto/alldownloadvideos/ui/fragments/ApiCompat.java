/*
 * Casts an object to the platform back-callback type and reads the initial-URI extra through the
 * class-typed getParcelableExtra overload.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.window.OnBackInvokedCallback;

// Wrappers around platform calls that exist from API 33 on.
public final class ApiCompat {
    /**
     * Throws ClassCastException for any listener that does not implement OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object listener) {
        return (OnBackInvokedCallback) listener;
    }

    public static Object getInitialUriExtra(Intent intent) {
        return intent.getParcelableExtra("android.provider.extra.INITIAL_URI", Uri.class);
    }
}
