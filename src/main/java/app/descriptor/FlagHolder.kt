package app.descriptor

import annotations.Annotated

/**
 * Annotated element that also reports whether it is mutable.
 */
interface FlagHolder : Annotated {
    val isMutable: Boolean
}
