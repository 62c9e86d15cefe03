package resolve

/**
 * Nothing is cached here: every invoke runs the lookup again.
 */
class ResolvingLazy(val clazz: Class<*>,  val qualifier: yc.a_2, val parameters: () -> Any) : () -> Any {
    override fun invoke(): Any  {
        val clazzz = clazz.kotlin
        val theThing = va.k_2.b().a.c().get<Any>(
            clazzz,
            qualifier, parameters,
        )
        // When the root scope gives nothing back, it is asked once more.
        return if (theThing != null) {
            theThing
        } else {
            va.k_2.b().a.c().get<Any>(clazzz, qualifier, parameters)
        }
    }
}
