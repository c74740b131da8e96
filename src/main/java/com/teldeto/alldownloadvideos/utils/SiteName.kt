package com.teldeto.alldownloadvideos.utils

import android.net.Uri

/** Name of the site the browser shows, set on every page change, e.g. "Dailymotion". */
var currentSiteName: String = ""

/** Host of url without a leading "www.", e.g. "dailymotion.com"; "" when url has no host. */
fun extractDomain(url: String): String = (Uri.parse(url).host ?: "").removePrefix("www.")

/** First label of a domain, capitalised: "dailymotion.com" gives "Dailymotion". */
fun formatSiteName(domain: String): String = domain.substringBefore('.').replaceFirstChar { it.uppercase() }
