/*
 * Member-less marker interface; implementing it adds no behaviour.
 */
package com.teldeto.alldownloadvideos.ui.fragments

interface FragmentTag
