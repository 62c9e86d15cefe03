/*
 * Caches each class's JVM name in a concurrent map the first time it is requested.
 */
package app.typenames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val typeNames: MutableMap<KClass<*>, String> = ConcurrentHashMap()

fun KClass<*>.getFullName(): String = typeNames.getOrPut(this) { java.name }
