/*
 * Reads the clipboard through ClipboardHelper and turns its first item into plain text for
 * pasting.
 */
package com.teldeto.alldownloadvideos.utils

// Returns the first clipboard item as trimmed text; an empty string on failure or for the text "null"
suspend fun pasteCopiedText(copyController: ClipboardHelper): String {
    var clipboardString: String
    var result = ""
    // Reading primaryClip can throw; in that case the function returns the empty result right
    // away.
    val clipboard = try {
        copyController.clipboardManager.primaryClip
    } catch (ex: Exception) {
        result = result.trim()
        return result
    }
    clipboardString = ""
    if (clipboard != null) {
        try {
            if (clipboard.itemCount > 0) {
                val clip = clipboard.getItemAt(0)
                if (clip != null) {
                    // coerceToText also turns non-text items, such as URIs or intents, into text
                    // using the helper's context.
                    clipboardString = clip.coerceToText(copyController.context).toString().trim()
                }
            }
        } catch (e: Exception) {
        }
    }
    try {
        // For example, a clip of " null " is trimmed to "null" and then replaced with an empty
        // string.
        if (clipboardString == "null") {
            clipboardString = ""
        }
        result = clipboardString
    } catch (e: Exception) {
    }
    result = result.trim()
    return result
}
