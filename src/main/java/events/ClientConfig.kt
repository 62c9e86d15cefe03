package events

/**
 * Settings for connecting an RTC client source. Absent from the first commit; its only users
 * (RtcClientSource, RtcClientFactory) pass and accept it, reading no member, and the Hilt
 * component builds RtcClientSource with null.
 */
class ClientConfig
