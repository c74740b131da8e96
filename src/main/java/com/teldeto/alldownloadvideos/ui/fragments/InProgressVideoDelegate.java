package com.teldeto.alldownloadvideos.ui.fragments;

/**
 * The fragment InProgressVideoComponentFragment injects. It declares no injected fields of its own, so
 * its injector fills only those of BaseFragment.
 */
public abstract class InProgressVideoDelegate extends InProgressVideoComponentFragment {
}
