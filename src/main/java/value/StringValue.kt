package value

/**
 * Wraps a string value; two instances are equal when their values are equal.
 */

class StringValue (override val value: String?) : KoinScope {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is StringValue) {
            if (this.value == other.value) return true
        }

        return false
    }

    /**
     * A null value hashes to 0, matching equals, where two StringValues both holding null are
     * equal.
     */
    override fun hashCode() = value?.hashCode() ?: 0

    override fun toString(): String {
        return value.toString()
    }

}
