/*
 * Groups one download's url, file name, directory, MIME type, headers and notification flag.
 */
package download.model

data class CustomDownloaderModel(val url : String, val fileName : String, val directoryPath : String, val mimeType : String, val headers: Map<String,String>, val showNotification : Boolean )
