/*
 * A single Function1 that does one of three jobs, chosen by kind. Kind 0 inserts argument through
 * owner's HistoryDaoImpl adapter on the given connection. Kind 1 passes argument as the selection
 * to the listener of owner, a SocialFragment. Any other kind sets owner as an HttpRequestBuilder's
 * url and then applies argument to it as a builder block.
 */
package com.teldeto.alldownloadvideos.data.db.history

import androidx.sqlite.SQLiteConnection
import com.teldeto.alldownloadvideos.ui.fragments.SocialFragment
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

/** Callback holding two captured values; [kind] selects what it does with them. */
public class HistoryLambda(
  @JvmField val kind: Int,
  @JvmField val owner: Any?,
  @JvmField val argument: Any?,
) : Function1<Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val _connection = p1 as SQLiteConnection
        (owner as HistoryDaoImpl).__insertAdapterOfHistoryTable.insertAndReturnId(_connection,
            argument as HistoryTable)
      }
      1 -> {
        (owner as SocialFragment).listener?.onSelected(argument as String)
        Unit
      }
      else -> (p1 as HttpRequestBuilder).run { url(owner as String)
          (argument as HttpRequestBuilder.() -> Unit)(this) }
    }
  }
}
