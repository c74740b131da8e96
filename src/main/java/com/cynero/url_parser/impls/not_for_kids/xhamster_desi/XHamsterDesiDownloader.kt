package com.cynero.url_parser.impls.not_for_kids.xhamster_desi

import com.cynero.url_parser.commons.impl.FetchLinksFromPreloadTag
import downloader.InstaDownloader

/**
 * xhamster.desi video pages preload the video's HLS manifest with a <link rel="preload">, which
 * FetchLinksFromPreloadTag reads.
 */
class XHamsterDesiDownloader : InstaDownloader by FetchLinksFromPreloadTag()
