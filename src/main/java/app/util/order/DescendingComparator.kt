/*
 * Swaps the arguments to order comparables opposite to their natural compareTo, and reversed()
 * returns AscendingComparator.
 */
package app.util.order

@Suppress("UNCHECKED_CAST")
internal object DescendingComparator : Comparator<Comparable<Any>> {
  override fun compare(first: Comparable<Any>, second: Comparable<Any>): Int {
    return second.compareTo(first)
  }

  override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator
}
