/*
 * Extension helpers parse a string as a Ktor Url to read its query parameters or last path
 * segment, returning an empty map or null when parsing throws.
 */
package com.android.shuru.live.util

import io.ktor.http.Url

fun String.getQueryParams(): Map<String, String> {
    return try {

        val uri = Url(this)

        uri.parameters
            .names()
            .map {
                // A name without a value maps to an empty string, and a repeated name keeps only
                // its first value.
                it to (uri.parameters[it] ?: "")
            }
            .toMap()
    } catch (e: Exception) {
        LinkedHashMap()
    }
}

fun String.getQueryParamValue(
    key: String
): String? {
    return try {
        val uri = Url(this)
        uri.parameters[key]
    } catch (e: Exception) {
       null
    }
}

fun String.getLastPathParam() : String?{
    return try{
        val uri = Url(this).encodedPath
        return if(uri.contains("/")){
            uri.substring(uri.lastIndexOf("/") + 1 , uri.length)
        }else{
            uri
        }

    }catch (e:Exception){
        null
    }
}
