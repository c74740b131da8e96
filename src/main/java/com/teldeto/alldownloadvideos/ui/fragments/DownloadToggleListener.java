/*
 * Reacts to a toggle on a LocalVideosFragment. At position 0, turning on hides the permission
 * layout and turning off shows it, and both then re-run the fragment's permission check and load.
 * At any other position the flag given at construction fixes the outcome: false reveals the denied
 * layout, true calls the base class's requestPermission.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

import com.teldeto.alldownloadvideos.ui.base.BaseStoragePermissionFragment;
import com.teldeto.alldownloadvideos.utils.AppState;
import listeners.ToggleListener;

public final class DownloadToggleListener implements ToggleListener {
    public final boolean flag;
    public final LocalVideosFragment fragment;

    public DownloadToggleListener(LocalVideosFragment fragment, boolean flag) {
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final void onToggle(int index, boolean enabled) {
        LocalVideosFragment localVideosFragment = this.fragment;
        if (enabled && index == 0) {
            AppState.hide(localVideosFragment.getBinding().permissionLayout, true);
            localVideosFragment.checkPermissionAndLoad();
            return;
        }
        if (!enabled && index == 0) {
            AppState.show(localVideosFragment.getBinding().permissionLayout);
            localVideosFragment.checkPermissionAndLoad();
        } else if (!this.flag) {
            // Reveals nothing while the fragment's binding field is null.
            if (localVideosFragment.binding != null) {
                AppState.reveal(localVideosFragment.getBinding().deniedLayout, true);
            }
        } else {
            BaseStoragePermissionFragment.requestPermission(localVideosFragment, this.flag, 14);
        }
    }
}
