/*
 * Hosts TutorialFragment in R.id.container and handles back navigation for the fragments it shows.
 * Both back paths use the same rule: with zero or one back-stack entries the activity finishes,
 * otherwise one entry is popped.
 */
package com.teldeto.alldownloadvideos.ui.activities

import ab.replaceFragment
import ad.BaseNavActivity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.teldeto.alldownloadvideos.R
import ed.TutorialFragment
import fd.FragmentBackListener
import zc.ActivityTutorialsBinding

class TutorialsActivity : BaseNavActivity(), FragmentBackListener {

    lateinit var binding : ActivityTutorialsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTutorialsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        replaceFragment(R.id.container, TutorialFragment(), this)
    }


    /**
     * Override from FragmentBackListener; for example, with three entries on the back stack it
     * pops to two, and with one entry it closes the activity rather than popping.
     */
    override fun onBackRequested() {
        val fm: FragmentManager = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            if (fm.backStackEntryCount == 1) {
                finish()
            } else {
                fm.popBackStack()
            }
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        val fm: FragmentManager = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            if (fm.backStackEntryCount == 1) {
                finish()
            } else {
                fm.popBackStack()
            }
        } else {
            finish()
        }
    }
}
