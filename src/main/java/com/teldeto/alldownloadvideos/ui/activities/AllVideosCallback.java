/*
 * Hilt_AllVideosActivity.inject casts its component to this type and passes itself.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface AllVideosCallback {
    void apply(AllVideosActivity activity);
}
