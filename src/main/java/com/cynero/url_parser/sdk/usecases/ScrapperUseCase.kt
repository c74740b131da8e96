/*
 * Declares a marker interface with no members, which the parallel use case implements.
 */
package com.cynero.url_parser.sdk.usecases

interface ScrapperUseCase
