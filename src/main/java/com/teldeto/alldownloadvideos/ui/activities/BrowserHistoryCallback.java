/*
 * Hilt_BrowserHistoryActivity.inject casts its component to this type and passes itself.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface BrowserHistoryCallback {
    void apply(BrowserHistoryActivity activity);
}
