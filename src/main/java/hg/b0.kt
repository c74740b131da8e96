/*
 * Request body of media type a whose content b is written to the sink in one h0 call; its length
 * is b.h() as a Long.
 */
package hg

import java.io.IOException
import fileio.f_2
import fileio.h_2

class b0(
    mediaType: u,
    content: h_2) : e0_2() {
  @JvmField val a: u = mediaType
  @JvmField val b: h_2 = content

  override fun contentType() = a

  override fun contentLength(): Long = b.h().toLong()

  @Throws(IOException::class)
  override fun writeTo(sink: f_2) {
    sink.h0(b)
  }
}
