/*
 * Gathers stateless helpers for text building, spans, random ranges and SQL error text, plus an
 * object bound to two interfaces. None of them shares state, so they can be called in any order,
 * and each works only on its receiver and arguments.
 */
package com.teldeto.alldownloadvideos.data.suggestions.viewmodels

import android.database.SQLException
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import gb.f_2
import ja.d_2
import ja.q_2
import kotlin.random.Random
import p4.a_2

const val ZERO = 0

// Prepares the statement, runs it once and always closes it.
fun a_2.executeStatement(sql: String) {
	J0(sql).use { it.E0() }
}

fun <T> appendValue(
	buffer: Appendable,
	value: T?,
	valueTransform: ((T?) -> CharSequence?)?
) {
	// The branch order matters: a transform wins over everything, and a null value with no
	// transform matches the CharSequence? branch.
	when {
		valueTransform != null -> buffer.append(valueTransform(value))
		value is CharSequence? -> buffer.append(value)
		value is Char -> buffer.append(value.code.toChar())
		else -> buffer.append(value.toString())
	}
}

fun SpannableStringBuilder.replaceSpan(span: Any, start: Int, end: Int) {
	// Only spans of the same class on exactly this range with exclusive flags are removed, so
	// repeated calls replace rather than stack.
	getSpans(start, end, span.javaClass).forEach {
		if (start == getSpanStart(it) && end == getSpanEnd(it) && getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
			removeSpan(it)
		}
	}

	setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Random.nextIntInRange(range: IntRange): Int {
	val origin = range.first
	if (range.isEmpty()) throw IllegalArgumentException("Cannot get random in empty range: $range")

	val last = range.last
	// Shift the bounds so that the inclusive end never overflows.
	return when {
		// For example, 1..6 becomes nextInt(1, 7), since nextInt's upper bound is exclusive.
		last < Int.MAX_VALUE -> nextInt(origin, last + 1)
		// When last is Int.MAX_VALUE, last + 1 would overflow, so 5..MAX draws from nextInt(4,
		// MAX) and adds 1. The full Int range falls through to plain nextInt().
		origin > Int.MIN_VALUE -> nextInt(origin - 1, last) + 1
		else -> nextInt()
	}
}

object CommonHelpers : f_2, d_2 {
	override fun c(container: q_2): Any = AnalyticsConnectorRegistrar.zza(container)
}

/**
 * This always throws. For example, code 5 with message "busy" gives "Error code: 5, message:
 * busy", and a null message leaves off the second part.
 */
fun throwSqlError(errorCode : Int, message : String?) {
	val text =  buildString {
		append("Error code: $errorCode")
		message?.let { append(", message: $it") }
	}
	throw SQLException(text)
}

fun emptyRangeMessage(from: Number, until: Number): String {
	return "Random range is empty: [${from}, ${until})."
}
