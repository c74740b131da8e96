package com.teldeto.alldownloadvideos.ui.fragments

/**
 * The fragment InProgressVideoComponentFragment is the Hilt base of. Its injection sets only the fields
 * BaseFragment declares (FragmentComponentImpl); no screen in this version shows it.
 */
abstract class InProgressVideoDelegate : InProgressVideoComponentFragment()
