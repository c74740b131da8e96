/*
 * Contract for suspending parsers that turn playlist text into a stream list.
 */
package com.cynero.core.m3u8_parser.parsers

import models.Stream

interface M3u8Parser {
    suspend fun parseLine(line: String):List<Stream>
}
