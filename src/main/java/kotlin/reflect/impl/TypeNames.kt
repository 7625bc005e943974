/*
 * Recurses through component types, so int[][] becomes "int[]" plus "[]", giving "int[][]", and a
 * plain class gives its getName().
 */
package kotlin.reflect.impl

import java.lang.reflect.Type

/**
 * Readable name of a Java type for GenericArrayTypeImpl: a class gives its name, an array class
 * its element name followed by one "[]" per dimension, any other type its own toString().
 */
internal fun typeToString(type: Type): String =
    if (type is Class<*>) {
        if (type.isArray) typeToString(type.componentType) + "[]" else type.name
    } else {
        type.toString()
    }
