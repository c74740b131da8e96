/*
 * Decodes JSON text into a string-to-string map with Gson; a null input gives null.
 */
package download.db

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HeadersConverter {
    val gson = Gson()

    fun parseHeaders(value: String?): Map<String, String>? {
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(value, type)
    }
}
