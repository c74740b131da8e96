/*
 * Delegates API-link parsing to the m3u8 parser, returning null when it does.
 */
package com.teldeto.alldownloadvideos.data.parsing

import model.VideoModel

suspend fun ParsingHelper.getVideoModelByApi(
    urlForApi: String,
): VideoModel? {
    return m3u8Parser.parseVideoModel(urlForApi)
}
