/*
 * Declares callbacks for when an ad is shown, hidden or loaded.
 */
package ads

interface AdListener2 {
    fun onAdShown()
    fun onAdHidden()
    fun onAdLoaded()
}
