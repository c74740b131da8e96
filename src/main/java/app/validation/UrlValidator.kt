/*
 * Declares a validator that checks a string map and returns a ValidatorResponse.
 */
package app.validation

import com.cynero.url_parser.models.ValidatorResponse

interface UrlValidator {
    fun validate(input: Map<String, String>): ValidatorResponse
}
