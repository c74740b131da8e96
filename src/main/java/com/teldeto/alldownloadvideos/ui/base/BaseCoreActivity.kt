/*
 * Declares an abstract base that adds nothing to HiltBaseFragment.
 */
package com.teldeto.alldownloadvideos.ui.base

abstract class BaseCoreActivity : HiltBaseFragment()
