/*
 * Share targets: three specific destinations, with OTHERS covering the rest.
 */
package app.utils

enum class ShareType {
    WHATSAPP, TWITTER, FACEBOOK, OTHERS
}
