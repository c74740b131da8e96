/*
 * Gives the callback that takes two Strings a shorter name for signatures.
 */
package com.teldeto.alldownloadvideos.apis.repository

typealias NameTitleSetter = (String, String) -> Unit
