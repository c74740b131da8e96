package com.cynero.url_parser.impls.not_for_kids.brazzer.impls

import com.cynero.url_parser.commons.impl.get_in_device_api.DeviceApiDownloader
import downloader.InstaDownloader

/**
 * brazzers.com video pages play their trailer in an HTML5 <video> tag, which DeviceApiDownloader
 * reads.
 */
class BrazzersDownloader : InstaDownloader by DeviceApiDownloader()
