/*
 * Declares a Gson type token for an ArrayList of nullable Any elements.
 */
package com.teldeto.alldownloadvideos.utils

class ArrayListTypeToken : com.google.gson.reflect.TypeToken<ArrayList<Any?>>()
