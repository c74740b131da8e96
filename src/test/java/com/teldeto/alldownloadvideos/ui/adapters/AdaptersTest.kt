package com.teldeto.alldownloadvideos.ui.adapters

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.utils.Video2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.RobolectricTestRunner

/** The list adapters of the build, driven through their own create/bind calls. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity)

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun homeSuggestionsShowEachQueryAsASearchRow() {
        val adapter = SuggestionAdapter(activity)
        adapter.updateSuggestions(listOf("cats", "dogs"))
        assertEquals(2, adapter.count)

        val row = adapter.getView(1, null, parent)
        assertEquals("dogs", text(row, R.id.title_view))
        assertEquals("search for \"dogs\"", text(row, R.id.duration_view))

        // a recycled row keeps its views and takes the new query
        assertSame(row, adapter.getView(0, row, parent))
        assertEquals("cats", text(row, R.id.title_view))

        // a new list replaces the old one
        adapter.updateSuggestions(listOf("birds"))
        assertEquals(1, adapter.count)
        assertEquals("birds", adapter.getItem(0))

        // the field filters as it is typed in; the service's suggestions already match, so all stay
        var shown = -1
        adapter.filter.filter("bi") { shown = it }
        repeat(200) { if (shown < 0) { Thread.sleep(10); ShadowLooper.idleMainLooper() } }
        assertEquals(1, shown)
        assertEquals(1, adapter.count)
    }

    @Test
    fun imageViewerPagesFollowThePhotoList() {
        // built as the DI graph builds it, with the request manager only
        val adapter = PhotosAdapter(Glide.with(activity))
        assertEquals(0, adapter.itemCount)

        val uri = Uri.parse("file:///sdcard/Download/a.jpg")
        adapter.photosList = arrayListOf(Video2("1", "a.jpg", uri, uri, "/sdcard/Download/a.jpg"),
            Video2("2", "b.jpg", uri, uri, "/sdcard/Download/b.jpg"))
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(parent, 0) as PhotosAdapter.PhotoViewHolder
        adapter.onBindViewHolder(holder, 1)
        assertSame(holder.binding.iconImage, holder.itemView.findViewById(R.id.iconImage))
    }
}
