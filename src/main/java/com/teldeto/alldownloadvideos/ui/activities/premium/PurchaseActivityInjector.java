/*
 * Hilt_PurchaseActivity casts its component to this type to inject itself.
 */
package com.teldeto.alldownloadvideos.ui.activities.premium;

public interface PurchaseActivityInjector {
    void injectPurchaseActivity(PurchaseActivity purchaseActivity);
}
