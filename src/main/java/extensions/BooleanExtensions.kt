package extensions

/** True only for a non-null true; null counts as false. */
fun Boolean?.isTrue(): Boolean = this == true

/** A nullable check result that holds only when it is non-null and true. */
fun Boolean?.isValid(): Boolean = this == true

/** Whether a post is shown inside the feed (isFeedView); null counts as not in the feed. */
fun Boolean?.isFeed(): Boolean = this == true
