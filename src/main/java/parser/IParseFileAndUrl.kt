package parser

import model.MediaType

/**
 * Receives what the page scripts report through the JS bridge: the site, the kind of file, a
 * direct file address (urlOne) and a page address to parse through a site API (urlTwo).
 */
interface IParseFileAndUrl {
    fun sendReport(value: String, mediaType: MediaType, urlOne: String? = null, urlTwo: String? = null)
}
