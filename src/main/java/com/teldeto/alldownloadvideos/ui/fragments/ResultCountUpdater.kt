/*
 * Shows the size of each non-empty emitted list in titleText, e.g. five items display "5".
 */
package com.teldeto.alldownloadvideos.ui.fragments

import java.util.Locale

class ResultCountUpdater(
    private val fragment: HomeFragment
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(value: List<*>) {
        // An empty list leaves the previous text in place; binding must be non-null whenever a
        // non-empty list arrives.
        if (value.isNotEmpty()) {
            val binding = fragment.binding!!

            binding.titleText.text =
                String.format(
                    Locale.getDefault(), "%s", value.size.toString()
                )
        }
    }
}
