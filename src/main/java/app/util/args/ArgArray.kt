package app.util.args

/**
 * Holds the given values together as a single array.
 */
class ArgArray(vararg val values: Any?)
