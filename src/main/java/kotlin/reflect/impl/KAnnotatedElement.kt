package kotlin.reflect.impl

/**
 * An element that carries annotations.
 */
interface KAnnotatedElement {
    /**
     * Returns all annotations of this element.
     */
    val annotations: List<Annotation>
}
