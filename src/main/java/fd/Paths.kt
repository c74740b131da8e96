package fd

import android.os.Environment

/**
 * Where the site screens save their videos: the app's folder under the public Downloads.
 */
object Paths {
    val DEFAULT_DIR: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/AllVideoDownloader/"
}
