/*
 * Reads a key from mutable preferences and falls back to def when the key has no value.
 */
package com.google.firebase.datastorage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import java.io.Serializable

public fun MutablePreferences.getPreference(
  key: Preferences.Key<Any>,
  def: Serializable?,
): Any? {
  return this[key] ?: def
}
