/*
 * Formats each entry as "name : value", with an empty value for null, and passes it to callback.
 */
package conferencing

class EventLogger (private val callback: (String) -> Unit) {

    fun log(name: String, value: String?) {
        callback(name + " : " + (value ?: ""))
    }
}
