/*
 * Declares a serializable type with no properties, so it carries no decoded values.
 */
package com.cynero.url_parser.impls.meta_data_links.dailymotion.models

import kotlinx.serialization.Serializable

@Serializable
class Consent
