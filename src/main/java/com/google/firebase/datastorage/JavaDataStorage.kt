/*
 * Wraps a preferences DataStore in blocking calls, so code outside coroutines can read and write
 * it. The store comes from a Context property delegate, with a corruption handler that resets to
 * empty preferences and a migration from SharedPreferences of the same name. Reads take the first
 * emitted snapshot. Writes run DataStore.edit inside runBlocking, and editSync flags the calling
 * thread so that a nested edit is refused.
 */
package com.google.firebase.datastorage

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

/**
 * Blocking access to a preferences [DataStore] named [storeName].
 */
public class JavaDataStorage(
  public val context: Context,
  public val storeName: String,
) {
  // Set while an edit callback runs on this thread, to reject nested edits.
  public val editing: ThreadLocal<Boolean> = ThreadLocal()

  /**
   * An unreadable file is replaced by empty preferences, so stored values are dropped instead of
   * reads failing.
   */
  private fun corruptionHandler(exception: CorruptionException): Preferences {
    return emptyPreferences()
  }

  private fun migrations(context: Context): List<DataMigration<Preferences>> {
    return listOf(SharedPreferencesMigration(context, storeName))
  }

  private val Context.dataStore: DataStore<Preferences> by
    preferencesDataStore(
      name = storeName,
      corruptionHandler = ReplaceFileCorruptionHandler { corruptionHandler(it) },
      produceMigrations = { migrations(it) },
      scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    )

  /**
   * Reading the delegated property once here gives the single store that every other method uses.
   */
  public val store: DataStore<Preferences> = context.dataStore

  public fun <T> getSync(
    key: Preferences.Key<T>,
    defaultValue: T,
  ): T = runBlocking {
    // Returns defaultValue when the key is absent or when the data flow ends without emitting.
    store.data.firstOrNull()?.get(key) ?: defaultValue
  }

  public fun <T> putSync(
    key: Preferences.Key<T>,
    value: T,
  ): Preferences = runBlocking {
    store.edit { prefs -> prefs[key] = value }
  }

  public fun getAllSync(): Map<Preferences.Key<*>, Any> = runBlocking {
    store.data.firstOrNull()?.asMap() ?: emptyMap()
  }

  public fun editSync(transform: (MutablePreferences) -> Unit) {
    runBlocking {
      // An unset ThreadLocal counts as false, and true means this thread is already inside a
      // transform callback.
      val didEdit = editing.get() ?: false
      if (didEdit) {
        throw IllegalStateException(
          "Don't call JavaDataStorage.edit() from " +
            "within an existing edit() callback.\n" +
            "This causes deadlocks, and is generally indicative of a code smell.\n" +
            "Instead, either pass around the initial `MutablePreferences` " +
            "instance, or don't do everything in a single callback. "
        )
      }
      editing.set(true)
      try {
        store.edit { prefs -> transform(prefs) }
      } finally {
        // Cleared in finally, so a throwing transform does not leave this thread barred from later
        // edits.
        editing.set(false)
      }
    }
  }
}
