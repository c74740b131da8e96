/*
 * Holds two strings as an immutable pair named first and second.
 */
package com.teldeto.alldownloadvideos.utils

class StringPair(val first: String, val second: String)
