/*
 * Calls inject() on the language activity it was constructed with as soon as androidx reports that
 * activity's context available, and does nothing more.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class LanguageActivityContextListener implements OnContextAvailableListener {

    public final Hilt_LanguageActivity activity;

    public LanguageActivityContextListener(Hilt_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.inject();
    }
}
