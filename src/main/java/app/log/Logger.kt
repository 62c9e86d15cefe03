/*
 * Holds logging Trees. The companion CompositeTree forwards each log call and its arguments to
 * every tree in the volatile trees array, which is read fresh on each call.
 */
package app.log

class Logger {

    abstract class Tree {
        @JvmField
        val localTag = ThreadLocal<String>()

        abstract fun log(message: String, vararg args: Any?)
    }

    // Forwards every call to all trees in [trees]
    companion object CompositeTree : Tree() {
        private val treeList = ArrayList<Tree>()

        @JvmField
        @Volatile
        var trees: Array<Tree> = emptyArray()

        override fun log(message: String, vararg args: Any?) {
            for (tree in trees) {
                tree.log(message, *args)
            }
        }
    }
}
