/*
 * Checks two steps of loading media lists: SubFilesFetcher reading a folder's entries, and
 * DataModel.startFetching turning a published model into its loading form. The two tests share
 * nothing but a fresh temporary folder.
 */
package com.teldeto.alldownloadvideos.apis

import android.net.Uri
import com.teldeto.alldownloadvideos.apis.repository.DataModel
import com.teldeto.alldownloadvideos.apis.repository.SubFilesFetcher
import com.teldeto.alldownloadvideos.utils.Video2
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The media lists read folders and publish DataModels; a second load is refused while one runs.
@RunWith(RobolectricTestRunner::class)
class FetchDataTest {
    /**
     * TemporaryFolder makes a new directory before each test and deletes it afterwards, so files
     * written here never leak into another test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun folderListingGivesItsFilesAndNothingForAMissingFolder() = runBlocking {
        val folder = tmp.newFolder("Videos")
        File(folder, "a.mp4").writeText("a")
        File(folder, "b.mp4").writeText("b")
        // Names are compared as sets, so the order the fetcher lists entries in does not matter. A
        // folder that does not exist must give an empty list rather than throw.
        assertEquals(setOf("a.mp4", "b.mp4"), SubFilesFetcher(folder).getSubFiles().map { it.name }.toSet())
        assertTrue(SubFilesFetcher(File(folder, "none")).getSubFiles().isEmpty())
    }

    @Test
    fun startFetchingKeepsTheShownItems() {
        val item = Video2("1", "a.mp4", Uri.EMPTY, Uri.EMPTY, "/a.mp4")
        // The loading copy keeps the list that is already shown, so the screen has items to show
        // while the next load runs.
        val loading = DataModel.startFetching(DataModel.create(listOf(item), false))
        assertTrue(loading.isFetchingData)
        assertEquals(listOf(item), loading.mediaList)
    }
}
