package download.db

import com.google.gson.Gson

class HeadersConverter {
    val gson = Gson()

    /**
     * A null input or the JSON text null parses to null, not to an empty map.
     */
    fun parseHeaders(value: String?): Map<String, String>? {
        val type = object : oc.a_2<Map<String, String>>() {}.b
        return gson.fromJson(value, type)
    }
}
