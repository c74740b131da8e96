package com.teldeto.alldownloadvideos.data.parsing

import ud.VideoModel

/**
 * A null result means no video; parseActionUrlFound then hides the sheet.
 */
suspend fun WebViewParsingHelper.getVideoModelByApi(
    urlForApi: String,
): VideoModel? {
    return m3u8Parser.parseVideoModel(urlForApi)
}
