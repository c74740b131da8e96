package com.cynero.url_parser.impls.not_for_kids.inxx_in

import com.cynero.url_parser.commons.impl.get_in_device_api.DeviceApiDownloader
import downloader.InstaDownloader

/**
 * inxxx.com video pages play the file in an HTML5 <video> tag, which DeviceApiDownloader reads.
 */
class InxxxDownloader : InstaDownloader by DeviceApiDownloader()
