package hg

import java.io.IOException
import fileio.f_2
import fileio.l_2
import fileio.z

// Request body that streams a file of the given file system.
class a0(
  path: z,
  fileSystem: l_2,
  mediaType: u
) : e0_2() {
  @JvmField val a: u = mediaType
  @JvmField val b: l_2 = fileSystem
  @JvmField val c: z = path

  override fun contentType() = a

  // -1 when the file system does not report a size.
  @Throws(IOException::class)
  override fun contentLength(): Long = b.o(c).d ?: -1L

  @Throws(IOException::class)
  override fun writeTo(sink: f_2) {
    // The source is opened anew on each call and closed by use even when the copy throws.
    b.t(c).use { source -> sink.X(source) }
  }
}
