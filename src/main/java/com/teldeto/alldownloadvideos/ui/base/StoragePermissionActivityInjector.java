package com.teldeto.alldownloadvideos.ui.base;

/**
 * Hilt_BaseStoragePermissionActivity casts the object from generatedComponent() to this type when injecting itself.
 */
public interface StoragePermissionActivityInjector {
    void injectStoragePermissionActivity(BaseStoragePermissionActivity baseActivity);
}
