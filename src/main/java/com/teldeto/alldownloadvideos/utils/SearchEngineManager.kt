/*
 * Keeps a fixed list of video search engines as name and URL-prefix pairs and builds a search URL
 * from an engine index and a query. The @Singleton annotation has the injector share one instance.
 */
package com.teldeto.alldownloadvideos.utils

import android.content.Context
import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages search engines and their configurations.
 */
@Singleton
class SearchEngineManager @Inject constructor(val copyController: Context) {

    val searchEngines: ArrayList<StringPair> = ArrayList()
        get() {
            // The list is filled on the first read while empty, and this order fixes each engine's
            // index for getSearchUrl.
            if (field.isEmpty()) {
                field.add(StringPair("Google", "https://www.google.com/search?tbm=vid&q="))
                field.add(StringPair("Bing", "https://www.bing.com/videos/search?q="))
                field.add(StringPair("Yahoo", "https://sg.video.search.yahoo.com/search/video?p="))
                field.add(StringPair("Ask", "https://www.ask.com/web?q="))
                field.add(StringPair("Baidu", "https://www.baidu.com/sf/vsearch?pd=video&tn=vsearch&ie=utf-8&wd="))
                field.add(StringPair("DuckDuckGo", "https://duckduckgo.com/?iax=videos&ia=videos&q="))
                field.add(StringPair("Yandex", "https://yandex.com/video/search?text="))
            }
            return field
        }

    val recentSearches: ArrayList<TrendModel> = ArrayList()

    /**
     * index must be within the list, 0 to 6, or the lookup throws; text is appended as given, so
     * index 6 with "cats" gives the last prefix followed directly by cats.
     */
    fun getSearchUrl(index: Int, text: String): String {
        return searchEngines[index].second + text
    }
}
