package com.cynero.url_parser.impls.not_for_kids.xnxx_health

import com.cynero.url_parser.commons.impl.FetchLinksFromHTML5Player
import downloader.InstaDownloader

/**
 * xnxx.health serves the xnxx player page, read by FetchLinksFromHTML5Player.
 */
class XnxxHealthApiImpl : InstaDownloader by FetchLinksFromHTML5Player()
