/*
 * On a press, makes the player's right image visible and hands a new HideOverlayAfterDelay for the
 * binding to kotlinx.coroutines.h_2.c. It returns false on every path, which leaves the touch
 * unconsumed so the view's own handling still runs.
 */
package com.teldeto.alldownloadvideos.ui.activities;

import android.view.MotionEvent;
import android.view.View;

import app.binding.PlayerBinding;

public final class PlayerTouchListener2 implements View.OnTouchListener {
    public final PlayerBinding bindings;
    public final OnlinePlayerActivity activity;

    public PlayerTouchListener2(PlayerBinding bindings, OnlinePlayerActivity activity) {
        this.bindings = bindings;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PlayerBinding binding = this.bindings;
        OnlinePlayerActivity activity = this.activity;
        try {
            // Only the initial press acts, and move, up and cancel events change nothing.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.rightImage.setVisibility(View.VISIBLE);
                kotlinx.coroutines.h_2.c(androidx.lifecycle.b0.i(activity), null, null,
                        new OnlinePlayerActivity.HideOverlayAfterDelay(binding, null), 3);
            }
        } catch (Exception e) {
            // Exceptions from either step are swallowed, and the result stays false.
            return false;
        }
        return false;
    }
}
