package je

/**
 * App-wide ad switch of the URL screen; the app default (ads on) stands, remote config keeps it.
 */
object AppConfig {
    var showAds = true
}
