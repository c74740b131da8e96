/*
 * Hilt_ReplacingActivity.inject casts its component to this type and passes itself.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface ReplacingCallback {
    void apply(ReplacingActivity activity);
}
