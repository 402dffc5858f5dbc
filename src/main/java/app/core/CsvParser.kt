/*
 * Builds an instance of the given class from a comma- or pipe-separated string: each constructor
 * parameter's Indexed annotation picks a field, which is trimmed, cast to that parameter's type
 * and passed to the first declared constructor.
 */
package app.core

import logging.Logger

object CsvParser {
    fun <T> parse(csv: String, clazz: Class<T>): T {
        // Both separators split alike, so "a,b|c" yields three fields.
        val parts = csv.split(",", "|")
        val constructor = clazz.declaredConstructors.first()
        val paramsToParse = constructor.parameterAnnotations.flatMap { annotations ->
            annotations.filter { it is Indexed }
        }.map { (it as Indexed).index }
        if (parts.size < paramsToParse.size) {
            Logger.error("Unable to parse CSV string for class ${clazz.simpleName} - CSV $csv")
            throw MessageException("Unable to parse CSV into data class, only found ${parts.size} items where ${paramsToParse.size} were required")
        }
        val invokableParams = paramsToParse.mapIndexed { index, paramIndex ->
            paramIndex?.let { StringCastKt.castTo(parts[it].trim(), constructor.parameterTypes[index]) }
        }.toTypedArray()
        return constructor.newInstance(*invokableParams) as T
    }
}
