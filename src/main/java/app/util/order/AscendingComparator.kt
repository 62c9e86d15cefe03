/*
 * Orders comparables by their natural compareTo, and reversed() returns DescendingComparator
 * rather than a wrapper.
 */
package app.util.order

@Suppress("UNCHECKED_CAST")
internal object AscendingComparator : Comparator<Comparable<Any>> {
  override fun compare(first: Comparable<Any>, second: Comparable<Any>): Int {
    return first.compareTo(second)
  }

  override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
