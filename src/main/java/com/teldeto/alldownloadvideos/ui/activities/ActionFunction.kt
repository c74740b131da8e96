/*
 * Provides a one-argument function whose behaviour is chosen by type, casting target and the
 * argument p1 to what each branch needs. The branches close the social screen, load a preview ad,
 * forward to a ByteChannel helper, or reset a workspec row's run attempt count through an SQLite
 * connection.
 */
package com.teldeto.alldownloadvideos.ui.activities

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.teldeto.alldownloadvideos.ads.nativeAds.BaseNativeSingleActivity
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.a
import ads.nativead.AdSize2

class ActionFunction(private val target: Any, private val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
          0 -> {
              (target as SocialMediaActivity).finish()
          }

          1 -> {
              val xv = p1 as Boolean
              val b = target as SwipeableImagesActivity
              // The native ad is loaded only when the Boolean argument is false; true leaves the
              // ad container untouched.
              if (!xv) {
                  (b as BaseNativeSingleActivity).loadNativeAd(
                      "NATIVE_KEY_FOR_IMAGE_PREVIEW",
                      true,
                      b.binding.adContainer,
                      AdSize2.NATIVE_SMALL,
                      "preview"
                  )
              }
          }

          2 -> {
              a(target as ByteChannel, p1 as Throwable?)
          }
          else -> {
              // Here p1 must be an SQLiteConnection and target the workspec id; run_attempt_count
              // is set to 0 for the row with that id, use closes the statement after it runs, and
              // the function returns getTotalChangedRows for that connection.
              p1 as SQLiteConnection
              p1.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?").use { prepared ->
                  prepared.bindText(1, target as String)
                  prepared.step()
                  getTotalChangedRows(p1)
              }
          }
        }
    }
}
