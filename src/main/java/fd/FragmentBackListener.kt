package fd

/**
 * A screen that hosts fragments and lets them ask for back: the host decides whether back pops a
 * fragment or closes the screen.
 */
interface FragmentBackListener {
    fun onBackRequested()
}
