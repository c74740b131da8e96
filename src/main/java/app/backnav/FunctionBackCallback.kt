/*
 * Wraps a lambda as a back callback that starts enabled and passes itself to the lambda on
 * completion.
 */
package app.backnav

class FunctionBackCallback(
    @JvmField val function: (FunctionBackCallback) -> Unit
) : BackCallback(true) {

    override fun handleBackPressed() {
        function.invoke(this@FunctionBackCallback)
    }
}
