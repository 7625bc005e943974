/*
 * A GenericArrayType described only by its element type. Its name, hash and equality all derive
 * from that type, so it equals any GenericArrayType with an equal component.
 */
package kotlin.reflect.impl

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class GenericArrayTypeImpl(
    private val elementType: Type
) : GenericArrayType, Type {
    override fun getGenericComponentType() = elementType
    override fun getTypeName() = typeToString(elementType) + "[]"

    override fun hashCode() = elementType.hashCode()
    override fun equals(other: Any?) = other is GenericArrayType && elementType == other.genericComponentType
    override fun toString() = typeName
}
