/*
 * Collects the app's media helpers on one singleton object: sharing, opening and scanning files
 * through a FileProvider authority, copying media into app storage, sizing and deleting files,
 * parsing URLs, formatting durations, and choosing permission names and prompt strings by API
 * level. copyModelToFile and launchDownloadTask both finish by passing the written file to
 * scanMediaFile, so the media store learns of it. The coroutine helpers run their file work on a
 * dispatcher the caller supplies, switch to the main dispatcher for the callback, and do nothing
 * when the lifecycle scope is null. Mutable fields on the object are shared process-wide. Most
 * helpers catch their own exceptions and return false, 0, an empty string or nothing instead of
 * throwing.
 */
package com.teldeto.alldownloadvideos.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleCoroutineScope
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.apis.repository.DownloadModelMapper
import com.teldeto.alldownloadvideos.data.downloaderr.framework.core.models.DownloadsModel
import com.teldeto.alldownloadvideos.data.save.safeCopyInto
import com.teldeto.alldownloadvideos.ui.base.BaseFragment
import safetoast.CustomToast
import safetoast.ToastContextWrapper
import model.MediaType
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MediaUtils {

const val TAG = "MediaUtils"

/**
 * Nine speed labels from 1.0x to 5.0x in 0.5x steps, kept as display strings rather than numbers.
 */
val playbackSpeeds = listOf(
    "1.0x", "1.5x", "2.0x", "2.5x", "3.0x", "3.5x", "4.0x", "4.5x", "5.0x"
)

/**
 * Four drawable ids in a fixed order, so a caller that indexes this list depends on that order.
 */
val speedIconResIds = listOf(
    R.drawable.ic_shape_listingdown,
    R.drawable.ic_shape_restart,
    R.drawable.ic_shape_skip,
    R.drawable.ic_shape_loop
)

/**
 * Turns a file URI into a content URI before sharing, because file URIs handed to other apps throw
 * FileUriExposedException from Android 7 on; content URIs and other schemes pass through
 * unchanged.
 */
fun shareVideo(activity: AppCompatActivity, videoUri: Uri) {
    var newVideoUri = videoUri

    // Check if Uri is a file Uri
    if (videoUri.scheme == "file") {
        // A file URI without a path fails here with a NullPointerException, which this method does
        // not catch.
        val path = videoUri.path!!
        val videoFile = File(path)
        // Uses the same "<package>.provider" authority as scanMediaFile and shareFileViaProvider;
        // getUriForFile throws IllegalArgumentException for a file outside that provider's
        // configured paths.
        newVideoUri = FileProvider.getUriForFile(
            activity,
            "${activity.packageName}.provider",
            videoFile
        )
    }

    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "video/*"
        putExtra(Intent.EXTRA_STREAM, newVideoUri)
        // The read grant goes to the app picked in the chooser, which lets it open the content
        // URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    activity.startActivity(Intent.createChooser(sendIntent, "Share video using"))
}

/**
 * Opens the list's file at position in the viewer the system picks, through the FileProvider authority,
 * or from its content URI where it has no path (statuses on Android 11 and later); an image or a
 * video per the item's media type.
 */
fun openFileWithProvider(context: Context, authority: String, list: List<DownloadsModel?>?, position: Int) {
    // A null list, an out-of-range position or a null entry each return without doing anything.
    val item = list?.getOrNull(position) ?: return
    try {
        val uri = if (item.path.isEmpty()) item.uri else FileProvider.getUriForFile(context, authority, File(item.path))
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, if (item.mediaType == MediaType.Image) "image/*" else "video/*")
            // NEW_TASK is needed because the context may not be an Activity; any failure, such as
            // no installed viewer, is swallowed by the catch below.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    } catch (e: Exception) {
    }
}

fun extractHostName(url: String): String {
    var uri = url
    uri = uri.replace("https://", "")
        .replace("http://", "")
        .replace("https:__", "")
        .replace("http:__", "")
        .removePrefix("m.")
        .replace("_", ".")
        .removePrefix("www.")
    // split always returns at least one element, so an empty input returns an empty string.
    return uri.split(".").firstOrNull().orEmpty()
}

@JvmStatic
fun showCustomToast(context: Context, message: Int) {
    // Any failure, such as an invalid string resource id, means no toast is shown and no error
    // reaches the caller.
    try {
        val text = context.getString(message)
        val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        val toastView = toast.view
        val wrappedContext = ToastContextWrapper(context)
        // On API 25 the toast view gets the wrapped context
        if (Build.VERSION.SDK_INT == 25) {
            try {
                // Reflection on View's private mContext field; the inner catch keeps a reflection
                // failure from cancelling the toast itself.
                val declaredField = View::class.java.getDeclaredField("mContext")
                declaredField.isAccessible = true
                declaredField.set(toastView, wrappedContext)
            } catch (_: Throwable) {
            }
        }
        // Shown through CustomToast with the original toast; only the toast view's context was
        // swapped.
        CustomToast(context, toast).show()
    } catch (_: Exception) {
    }
}

fun applyDefaultLayer(view: View) {
    // Each time insets are dispatched, the view's whole padding is replaced by the system bar
    // insets, so padding set in the layout is lost. Returning the insets unconsumed lets child
    // views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

fun hasPermission(activity: Activity, permission: String): Boolean {
    return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Plain var on the singleton, so its value is shared, without synchronization, by every caller in
 * the process.
 */
var pathPrefix = ""

/**
 * Splits milliseconds into hours, minutes and seconds, drops any leftover milliseconds, and shows
 * hours only when they are nonzero. For example, 3,725,000 gives hour 1 with 125,000 left, minute
 * 2 with 5,000 left, and second 5, so "01:02:05". Likewise 65,000 gives "01:05", and 999 gives
 * "00:00".
 */
fun formatDuration(duration: Long): String {
    if (duration == 0L) {
        return ""
    }
    val builder = StringBuffer()
    val hour : Int= (duration / (60 * 60 * 1000)).toInt()
    var millisLeft = duration % (60 * 60 * 1000)
    val minute : Int= (millisLeft / (60 * 1000)).toInt()
    millisLeft %= (60 * 1000)
    val second : Int= (millisLeft / 1000).toInt()
    if (hour > 0) {
        builder.append(String.format(Locale.getDefault(), "%02d", hour)).append(":")
    }
    builder.append(String.format(Locale.getDefault(), "%02d", minute)).append(":")
    builder.append(String.format(Locale.getDefault(), "%02d", second))
    return builder.toString()
}

/**
 * Scans sourceFile on the given dispatcher, then switches to the main dispatcher to call
 * onComplete with that same file. scanMediaFile swallows its own errors, so onComplete still runs
 * when scanning fails.
 */
fun launchDownloadTask(
    context: Activity,
    lifecycleScope: LifecycleCoroutineScope?,
    mainCoroutineDispatcher: MainCoroutineDispatcher,
    coroutineDispatcher: CoroutineDispatcher,
    sourceFile: File,
    fileType: Int,
    onComplete: (File) -> Unit
) {
    // With a null scope nothing launches and onComplete is never called. The coroutine is also
    // cancelled with the scope's lifecycle, so onComplete is skipped if the owner is destroyed
    // first.
    lifecycleScope?.launch(coroutineDispatcher) {
        scanMediaFile(context, sourceFile)
        withContext(mainCoroutineDispatcher) {
            onComplete(sourceFile)
        }
    }
}

/**
 * Copies mediaFile into the app's private folder for dataType (see copyFile) on the given
 * dispatcher; onTaskCompletion gets the result on the main one, and the caller then removes the
 * public copy. A null scope means nothing runs.
 */
fun moveToPrivateFolder(
    activity: Activity,
    lifecycleCoroutineScope: LifecycleCoroutineScope?,
    mainCoroutineDispatcher: MainCoroutineDispatcher,
    coroutineDispatcher: CoroutineDispatcher,
    mediaFile: File,
    dataType: Int,
    onTaskCompletion: (Boolean) -> Unit
) {
    lifecycleCoroutineScope?.launch(coroutineDispatcher) {
        copyFile(dataType, mediaFile, mainCoroutineDispatcher, activity, onTaskCompletion)
    }
}

/**
 * Like pathPrefix and isReady, this is unsynchronized state shared by all callers of the object.
 */
var cachedTitle: String? = null

var isReady = false

/**
 * Deletes depth-first, because File.delete fails on a non-empty directory. It returns false at the
 * first child that cannot be removed, leaving that directory and any remaining children in place.
 * A path that does not exist, or any exception, also gives false.
 */
fun deleteRecursively(file: File): Boolean {
    try {
        if (file.isDirectory && file.exists()) {
            // list() returns null on an I/O error; in that case the directory delete is attempted
            // anyway.
            file.list()?.forEach { child ->
                if (!deleteRecursively(File(file, child))) {
                    return false
                }
            }
            return file.delete()
        }
        if (file.isFile) {
            return file.delete()
        }
    } catch (_: Exception) {
    }
    return false
}

/**
 * Item ids run from 0 to 7 in list order, so each item's id equals its position in the returned
 * list.
 */
fun buildMenuItems(activity: AppCompatActivity): ArrayList<PlayerMenuItem> {
    val items = ArrayList<PlayerMenuItem>()
    items.add(
        PlayerMenuItem(
            0,
            activity.getString(R.string.playback_speed),
            R.drawable.ic_shape_finejust
        )
    )
    items.add(
        PlayerMenuItem(
            1,
            activity.getString(R.string.audio_track),
            R.drawable.ic_shape_crop
        )
    )
    items.add(
        PlayerMenuItem(
            2,
            activity.getString(R.string.go_to_subtitle),
            R.drawable.ic_shape_texticon
        )
    )
    items.add(
        PlayerMenuItem(
            3,
            activity.getString(R.string.use_as),
            R.drawable.ic_shape_useas
        )
    )
    items.add(
        PlayerMenuItem(
            4,
            activity.getString(R.string.video_information),
            R.drawable.ic_shape_videounded
        )
    )
    items.add(
        PlayerMenuItem(
            5,
            activity.getString(R.string.zoom),
            R.drawable.ic_shape_zoom
        )
    )
    items.add(
        PlayerMenuItem(
            6,
            activity.getString(R.string.screen_lock),
            R.drawable.ic_shape_on
        )
    )
    items.add(
        PlayerMenuItem(
            7,
            activity.getString(R.string.subtitle_track),
            R.drawable.ic_shape_textfull
        )
    )
    return items
}

fun getHostFromUrl(url: String): String {
    return try {
        val uri = URL(url)
        uri.host!!
    } catch (e: Exception) {
        "google.com" // fallback
    }
}

/**
 * Sums file lengths recursively; a directory adds only its contents, not its own length. A missing
 * path counts as 0, because File.length returns 0 for it, and so does a directory whose listFiles
 * returns null.
 */
fun getFolderSize(folder: File): Long {
    var size = 0L
    if (folder.isDirectory) {
        folder.listFiles()?.forEach { file ->
            size += getFolderSize(file)
        }
    } else {
        size = folder.length()
    }
    return size
}

/**
 * Reads OpenableColumns.SIZE from the first row; a null cursor, an empty cursor or a missing
 * column each give 0. use closes the cursor, but exceptions from query itself, such as a
 * SecurityException, reach the caller.
 */
fun getUriFileSize(activity: AppCompatActivity, uri: Uri): Long {
    val cursor: Cursor? = activity.contentResolver.query(uri, null, null, null, null)
    return cursor?.use {
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
        if (it.moveToFirst() && sizeIndex != -1) {
            it.getLong(sizeIndex)
        } else {
            0L
        }
    } ?: run {
        0L
    }
}

/**
 * Up to API 32 every type maps to WRITE_EXTERNAL_STORAGE. From API 33 on, 1, 2 and 3 pick the
 * matching media permission, so type 2 on API 34 gives READ_MEDIA_VIDEO, and any other value, such
 * as 0 or 4, gives POST_NOTIFICATIONS.
 */
fun getStoragePermission(permissionType: Int): String {
    // Android 12 and below use the legacy storage permission
    if (android.os.Build.VERSION.SDK_INT <= 32) {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    val perms = when (permissionType) {
        1 -> { // Image
            Manifest.permission.READ_MEDIA_IMAGES
        }
        2 -> { // Video
            Manifest.permission.READ_MEDIA_VIDEO
        }
        3 -> { // Audio
            Manifest.permission.READ_MEDIA_AUDIO
        }
        else -> Manifest.permission.POST_NOTIFICATIONS
    }

    return perms
}

/**
 * The tests run in a fixed order. Type 5 wins first and checks only for API 30. Otherwise, -1 or
 * an API below 33 picks the legacy set, and the rest get the 33+ set. Type 4 has its own string
 * only in the 33+ set; before 33 it falls to the photos-and-videos string. With the defaults (2,
 * 1) on API 34 the result is allow_image_access_tiramisu. Action 2 gives the camera string, and
 * any other action gives the video string.
 */
fun getMediaTitleResId(mediaType: Int = 2, action: Int = 1): Int {
    return if (mediaType == 5) {
        if (android.os.Build.VERSION.SDK_INT >= 30) R.string.allow_all_files_access
        else R.string.allow_file_access
    } else if (mediaType == -1 || android.os.Build.VERSION.SDK_INT < 33) {
        // Below Android 13
        when (mediaType) {
            3 -> R.string.allow_music_access
            2 -> when (action) {
                1 -> R.string.allow_image_access
                2 -> R.string.allow_access_to_camera
                else -> R.string.allow_video_access
            }
            else -> R.string.allow_photos_videos_access
        }
    } else {
        // Android 13 and above
        when (mediaType) {
            3 -> R.string.allow_music_access_tiramisu
            4 -> R.string.allow_others_access_tiramisu
            2 -> when (action) {
                1 -> R.string.allow_image_access_tiramisu
                2 -> R.string.allow_access_to_camera_tiramisu
                else -> R.string.allow_video_access_tiramisu
            }
            else -> R.string.allow_photos_videos_access_tiramisu
        }
    }
}

/**
 * A coarser form of getMediaTitleResId that ignores action. Type 5 gives allowAllFiles from API 30
 * on and alloFiles before. For -1, or below API 33, every other type gets alloFiles. On 33+, 3 and
 * 4 have their own strings, and everything else, including the default 2, gets allowVideo.
 */
fun getMediaTitleResIdForType(mediaType: Int = 2): Int {
    val mediaTypeFlag = mediaType
    return if (mediaTypeFlag == 5) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            R.string.allowAllFiles
        } else {
            R.string.alloFiles
        }
    } else if (mediaTypeFlag == -1 || android.os.Build.VERSION.SDK_INT < 33) {
        R.string.alloFiles
    } else {
        when (mediaTypeFlag) {
            3 -> R.string.allowMusic
            4 -> R.string.allowOther
            else -> R.string.allowVideo
        }
    }
}

/**
 * Derives a thumbnail URL by taking the text after the quality folder, removing ".mp4", adding a
 * fixed suffix and prefixing a fixed base. For example, "x/mc/720p/ab/cd.mp4" yields "ab/cd"
 * followed by the first branch's suffix.
 */
fun getThumbnailUrl(url: String): String {
    var thumbnailUrl: String = ""
    try {
        // "/mc/720p/" must be tested before the plain "/720p/" branch, because such URLs also
        // contain "/720p/" but take a different suffix.
        if (url.contains("/mc/720p/")) {
            val baseVideoId = url.split("/720p/")[1].let { out ->
                if (out.contains(".mp4")) out.replace(".mp4", "") else out
            }
            thumbnailUrl = "$baseVideoId.0000000.jpg"
        } else if (url.contains("/mc/expMp4/")) {
            // Besides removing ".mp4", this branch cuts everything from the last underscore:
            // "ab/cd_x.mp4" becomes "ab/cd_x" and then "ab/cd". split(...)[1] keeps only the text
            // between the first and any second occurrence of the marker.
            val baseVideoId = url.split("/expMp4/")[1].let { out ->
                val value2: String = if (out.contains(".mp4")) {
                    out.replace(".mp4", "")
                } else {
                    out
                }
                // Remove everything after the last underscore (_)
                val value1: String = if (value2.contains("_")) {
                    value2.substring(0, value2.lastIndexOf("_"))
                } else {
                    value2
                }
                value1
            }
            thumbnailUrl = "$baseVideoId.0000000.jpg"
        } else if (url.contains("/720p/")) {
            // Split using "/720p/"
            val baseVideoId = url.split("/720p/")[1].let { out ->
                if (out.contains(".mp4")) out.replace(".mp4", "") else out
            }
            thumbnailUrl = "$baseVideoId-00001.jpg"
        }

        // When no marker matches, thumbnailUrl stays empty and the bare base is returned rather
        // than ""; the empty-string return below is reached only through an exception.
        return "https://i.pinimg.com/videos/thumbnails/originals/$thumbnailUrl"
    } catch (e: Exception) {
    }
    return ""
}

/**
 * getPackageInfo throws NameNotFoundException for a package it cannot find, and the catch turns
 * that into false.
 */
fun isPackageInstalled(context: Context, packageName: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        true
    } catch (_: java.lang.Exception) {
        false
    }
}

/**
 * API 30+ reads through the content URI. Older versions copy from the file path, falling back to
 * streams when File.copyTo fails (for example, when the target already exists). Any copy failure
 * returns before the media scan, removes a file that it began, and gives false.
 */
fun copyModelToFile(mContext: Activity, model: Video2, file: File): Boolean {
    val mediaFile = model.path
    // Read before any write, so the failure path deletes only a file this call created and never
    // one that was already there.
    val existed = file.exists()
    try {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            val resolver = mContext.contentResolver
            val fileUri = model.fileUri
            val inputStream = resolver.openInputStream(fileUri)
            if (inputStream != null) {
                inputStream.use {
                    val fos = file.outputStream()
                    it.safeCopyInto(fos)
                }
            }
        } else {
            try {
                val sourceFile = File(mediaFile)
                sourceFile.copyTo(file)
            } catch (e: Exception) {
                FileInputStream(mediaFile).use { fis ->
                    val fos = file.outputStream()
                    fis.safeCopyInto(fos)
                }
            }
        }
    } catch (e: Exception) {
        // A partly written file would pass for a saved one on the next try.
        if (!existed) file.delete()
        return false
    }
    try {
        // The scan runs only after a successful copy, and a scan failure does not change the true
        // result.
        scanMediaFile(mContext, file)
    } catch (_: Exception) {
    }
    return true
}

/**
 * copyTo without overwrite throws when the destination already exists. The fallback then streams
 * src over it, since FileOutputStream truncates an existing file. A failed stream copy is
 * swallowed, but an exception from createNewFile reaches the caller.
 */
fun copyFileSafely(src: File, destinationFile: File) {
    try {
        src.copyTo(destinationFile)
    } catch (e: Exception) {
        if (!destinationFile.exists()) {
            destinationFile.createNewFile()
        }
        try {
            FileInputStream(src).use { inputStream ->
                inputStream.safeCopyInto(FileOutputStream(destinationFile))
            }
        } catch (_: Exception) {
        }
    }
}

/**
 * Builds new model instances field by field, so changing a field on a copy leaves the original
 * objects untouched; the field values themselves, such as strings, are shared. The final ArrayList
 * call makes one more shallow copy of the same new items.
 */
fun copyLanguageList(list: List<LanguageSelectionModel>): ArrayList<LanguageSelectionModel> {
    // Copy each item into a new model
    val deepCopy = list.map {
        LanguageSelectionModel(
            flag = it.flag,
            langName = it.langName,
            subName = it.subName,
            shortForm = it.shortForm,
            isSelected = it.isSelected
        )
    }.toCollection(ArrayList())

    return ArrayList(deepCopy)
}

@JvmStatic
fun addFragmentToStack(fragment: BaseFragment, activity: FragmentActivity) {
    // Adds rather than replaces, so the current fragment stays beneath the new one and back pops
    // only the new one. commitAllowingStateLoss allows the commit after state is saved, at the
    // cost that the transaction can be lost on restore; any exception is swallowed.
    try {
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.apply {
            addToBackStack(fragment.tag)
            add(R.id.fragmentContainer, fragment, null)
            commitAllowingStateLoss()
        }
    } catch (_: Exception) {
    }
}

/**
 * Runs synchronously on the caller's thread. Each model passes through
 * DownloadModelMapper.toMediaItem, the result overwrites AppState.history, and the same items are
 * mapped back to models for mediaType. onResult receives that newly mapped list, not oldList.
 */
fun refreshDownloadsList(
    context: Context, mediaType: MediaType, oldList: List<DownloadsModel>,
    onResult: (List<DownloadsModel>) -> Unit
) {
    // Convert old list to MediaItems
    val oldListCopy = oldList.toMutableList()
    val oldMediaItems = oldListCopy.map { model ->
        DownloadModelMapper.toMediaItem(model, context)
    }

    // Update history
    AppState.history = ArrayList(oldMediaItems)
    // Get new list from history
    val models = DownloadModelMapper.toDownloadsModels(oldMediaItems, mediaType)
    onResult(models)
}

/**
 * No back-stack entry is added, so back does not return to the replaced fragment;
 * commitAllowingStateLoss lets the commit run after state saving.
 */
fun replaceFragment(fragmentManager: FragmentManager, fragment: BaseFragment, containerId: Int) {
    fragmentManager.beginTransaction()
        .replace(containerId, fragment)
        .commitAllowingStateLoss()
}

/**
 * Announces the file in two ways, each in its own try, so a failure of the first does not stop the
 * second. The first is a scan broadcast with a content URI, limited to this app's package by
 * setPackage. The second is MediaScannerConnection.scanFile on the path, with a MediaScanCallback.
 * A file outside the provider's paths makes getUriForFile throw, which skips only the broadcast.
 */
fun scanMediaFile(context: Context, file: File) = with(context) {
    try {
        val authority = applicationContext.packageName + ".provider"
        val fileUri = FileProvider.getUriForFile(this, authority, file)
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri).apply {
            setPackage(applicationContext.packageName) // Restrict to your app
        }
        sendBroadcast(intent)
    } catch (e: Exception) {
    }
    try {
        MediaScannerConnection.scanFile(
            this,  // Context
            arrayOf(file.path),
            null,
            MediaScanCallback()
        )
    } catch (_: Exception) {
    }
}

fun shareFileViaProvider(context: Context, file: File) {
    try {
        val authority = context.applicationContext.packageName + ".provider"
        val fileUri = FileProvider.getUriForFile(context, authority, file)
        val mimeType = "video/*"
        startShareIntent(context, fileUri, mimeType)
    } catch (e: Exception) {
    }
}

fun startShareIntent(context: Context, uri: Uri, mimeType: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // Assigning flags replaces any earlier ones, which is why the read grant is added
            // afterwards.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uri)
            type = mimeType
        }

        try {
            val chooser = Intent.createChooser(intent, context.getString(R.string.share_this_video))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Before the chooser opens, read and write on the URI are granted to every package the
            // package manager returns for the chooser intent. If the query, a grant or the launch
            // throws, the fallback below builds a new chooser, but only when some activity accepts
            // the plain send intent. Errors in that fallback are swallowed by the outer catch.
            val resInfoList = context.packageManager.queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
            resInfoList.forEach {
                context.grantUriPermission(
                    it.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            context.startActivity(chooser)
        } catch (e: Exception) {
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(
                    Intent.createChooser(
                        intent,
                        context.getString(R.string.share_this_video)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    } catch (_: Exception) {
    }
}

/**
 * An empty list does nothing. Otherwise all URIs go into one ACTION_SEND_MULTIPLE as EXTRA_STREAM,
 * typed video/mp4, with read and write grants.
 */
fun shareFiles(activity: AppCompatActivity, mediaItems: ArrayList<Uri>) {
    if (mediaItems.isNotEmpty()) {
        val intent = Intent()
        intent.setType("video/mp4")
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mediaItems)
        intent.setAction(Intent.ACTION_SEND_MULTIPLE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(
            Intent.createChooser(intent, activity.getString(R.string.share_this_video))
        )
    }
}
}

/**
 * Extension form of MediaUtils.applyDefaultLayer, so it can be called directly on a view.
 */
fun View.applyDefaultLayer() = MediaUtils.applyDefaultLayer(this)

/**
 * Shows a plain-text toast through CustomToast without showCustomToast's API 25 context swap or
 * its exception handling, so failures reach the caller.
 */
fun Context.toast(message: String) = CustomToast(this, Toast.makeText(this, message, Toast.LENGTH_SHORT)).show()
