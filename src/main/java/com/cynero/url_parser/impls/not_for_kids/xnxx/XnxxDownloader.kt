package com.cynero.url_parser.impls.not_for_kids.xnxx

import com.cynero.url_parser.commons.impl.FetchLinksFromHTML5Player
import downloader.InstaDownloader

/**
 * xnxx.com and xvideos.com video pages set up their player with html5player.setVideoHLS(...),
 * which FetchLinksFromHTML5Player reads.
 */
class XnxxDownloader : InstaDownloader by FetchLinksFromHTML5Player()
