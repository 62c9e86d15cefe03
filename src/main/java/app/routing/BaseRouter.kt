/*
 * Keeps query-string extraction in one base class so routers share it. Only the first question
 * mark splits the link.
 */
package app.routing

/** Base of DeepLinkRouter: the query-string helper its routing uses. */
abstract class BaseRouter {
    /** The text after the first "?" of [deepLink] ("" when there is none), e.g. "tab=1" for "app/home?tab=1". */
    fun extractQuery(deepLink: String?): String {
        if (deepLink == null || !deepLink.contains("?")) return ""
        return deepLink.substring(deepLink.indexOf("?") + 1)
    }
}
