/*
 * Hilt_SocialMediaActivity.inject casts its component to this type and passes itself.
 */
package com.teldeto.alldownloadvideos.ui.activities;

public interface SocialMediaCallback {
    void apply(SocialMediaActivity activity);
}
