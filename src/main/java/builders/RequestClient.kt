package builders

/**
 * The request client each UrlParserImpl is built with (AppComponent2 branch 34, a new one per parser).
 * Its members come with UrlParserImpl, their only caller.
 */
class RequestClient
