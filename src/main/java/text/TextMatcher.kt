package text

/**
 * A matcher of text, as `DelegatingFunction0`'s second branch calls it: match(input) gives its result.
 */
interface TextMatcher {
    fun match(input: CharSequence): Any?
}
