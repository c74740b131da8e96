/*
 * Shows the walkthrough as a ViewPager2 built in code, with no layout behind it, and returns the
 * pager as the fragment's whole view. The activity's pager adapter fills it.
 */
package ed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.teldeto.alldownloadvideos.ui.activities.TutorialSettingsActivity

/**
 * The how-to-download walkthrough as a fragment: the same four pages that TutorialSettingsActivity
 * pages through.
 */
class TutorialFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val pager = ViewPager2(inflater.context)
        // The pages are child fragments, so the adapter gets this fragment's child manager and the
        // view's lifecycle. That ties the pages to this fragment's view.
        pager.adapter = TutorialSettingsActivity.TutorialPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        return pager
    }
}
