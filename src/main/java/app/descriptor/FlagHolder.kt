/*
 * An annotated element that also reports whether it is mutable.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated

interface FlagHolder : Annotated {
    val isMutable: Boolean
}
