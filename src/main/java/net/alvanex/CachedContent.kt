/*
 * Wraps content by reading four values from the original once at construction and returning them
 * unchanged from a through d. The channel passed in replaces the original body in e.
 */
package net.alvanex

import s9.d_2
import s9.l_2
import s9.w
import u9.a_2
import y9.e_2

internal class CachedContent(originalContent: a_2, private val channel: e_2) : a_2.c_2() {
    private val contentType: d_2 = originalContent.b()
    private val contentLength: Long? = originalContent.a()
    private val headers: w = originalContent.d()
    private val extra: l_2 = originalContent.c()

    override fun a(): Long? = contentLength

    override fun b(): d_2 = contentType

    override fun c(): l_2 = extra

    override fun d(): w = headers

    override fun e(): e_2 = channel
}
