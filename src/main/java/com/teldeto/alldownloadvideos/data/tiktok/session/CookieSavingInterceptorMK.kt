/*
 * Carries one session cookie across OkHttp calls. Each outgoing request gets the stored cookie,
 * and Set-Cookie headers on a response replace it; clear() drops the cookie so later requests go
 * out without one.
 */
package com.teldeto.alldownloadvideos.data.tiktok.session

import kotlin.collections.q_2

import okhttp3.Interceptor
import okhttp3.Response

class CookieSavingInterceptorMK : Interceptor, CookieStoreMK {
    override var cookie: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // When no cookie is stored, the original request goes through unchanged.
        val request = cookie?.let { cookie ->
            chain.request().newBuilder().b("Cookie", cookie).build()
        } ?: chain.request()
        return chain.proceed(request).also { response ->
            parseCookie(response)?.let { cookie = it }
        }
    }
    override fun clear() {
        cookie = null
    }


    companion object {
        // Keeps only the name=value part of every Set-Cookie header
        private fun parseCookie(response: Response): String? {
            val headers = response.headers.toMultimap()
            // For example, the headers "a=1; Path=/" and "b=2" are cut to "a=1" and "b=2" before
            // going through q_2.g0 and being joined with "; ". A missing header yields null, which
            // keeps the old cookie.
            val cookies = headers["Set-Cookie"]
                ?.map { cookie -> cookie.takeWhile { char -> char != ';' } }
                ?: return null
            return q_2.g0(cookies).joinToString("; ")
        }
    }
}
