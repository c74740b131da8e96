package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.teldeto.alldownloadvideos.R
import com.teldeto.alldownloadvideos.databinding.DialogExitBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The layouts in res/layout carry the views, ids and view classes the bindings look up. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AllDownloadVideos)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun bindingsInflateTheirLayouts() {
        // layout and ids by number literal (pinned in public.xml), in the first commit's own inflate
        val ad = NativeAdSmallBinding.inflate(inflater)
        assertSame(ad.rootView, ad.root)
        assertEquals(R.id.ad_headline, ad.ad_headline.id)

        // a numeric layout (0x7f0d0022, inflated by number in ScreenSupplier) through the added inflate
        val main = BottomNavBinding.inflate(inflater)
        assertEquals(0x7f0d0022, R.layout.activity_main)
        assertEquals(R.id.navigation_home, main.bottomNav.selectedItemId)

        // row bindings the adapters inflate into their RecyclerView: not attached, or attached on request
        val parent = FrameLayout(context)
        val row = TextItemBinding.inflate(inflater, parent, false)
        assertSame(row.rootLayout, row.contentLayout)
        assertEquals(0, parent.childCount)
        ItemTimeBinding.inflate(inflater, parent, true)
        assertEquals(1, parent.childCount)

        // bind() on a layout an adapter inflated itself; a root-only layout binds the root twice
        val header = TwoTextBinding.bind(inflater.inflate(R.layout.item_text_two, parent, false))
        assertSame(header.primaryText, header.secondaryText)

        // a binding AGP would generate from its layout
        val exit = DialogExitBinding.inflate(inflater, null, false)
        assertSame(exit.root, exit.tvExit.parent)
    }

    @Test
    fun exitSheetRatingBarReportsTheTappedStar() {
        val sheet = RatingDialogBinding.inflate(inflater)
        var reported = 0f
        sheet.ratingBar.setOnRatingChangeListener { _, rating -> reported = rating }
        sheet.ratingBar.getChildAt(3).performClick()
        assertEquals(4f, sheet.ratingBar.rating, 0f)
        assertEquals(4f, reported, 0f)
    }

    @Test
    fun missingViewIsNamedInTheError() {
        try {
            ImageRowBinding.bind(FrameLayout(context).apply { addView(FrameLayout(context)) })
            fail()
        } catch (e: NullPointerException) {
            assertEquals("Missing required view with ID: com.teldeto.alldownloadvideos:id/iconImage", e.message)
        }
    }
}
