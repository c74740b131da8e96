package com.teldeto.alldownloadvideos.ui.base;

/**
 * HiltBaseViewFragment casts the object from generatedComponent() to this type and passes itself as a
 * BaseStoragePermissionFragment.
 */
public interface WebViewComponentInjector {
    void injectWebViewComponent(BaseStoragePermissionFragment storagePermissionFragment);
}
