/*
 * Single-method contract for injecting dependencies into a WhatsAppStatusFragment.
 */
package com.teldeto.alldownloadvideos.ui.fragments;

public interface WhatsAppStatusFragmentInjector {
  void injectFragment(WhatsAppStatusFragment whatsAppStatusFragment);
}
