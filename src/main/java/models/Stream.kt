package models

/**
 * One variant of a master playlist: the link of its media playlist, a label from its RESOLUTION
 * (e.g. "720p", null without one) and a fallback label by position ("Stream 1", ...).
 */
data class Stream(
    val link: String,
    val label: String?,
    val fallbackLabel: String,
)
