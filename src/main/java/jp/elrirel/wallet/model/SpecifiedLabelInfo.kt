/*
 * Subclasses supply id(); labelId and type are open, so a subclass may override them as well.
 */
package jp.elrirel.wallet.model

/**
 * A label the user fixed for one context (a dealer's wallet number, a history type or a category):
 * labelId is the label, type names the context and id() gives the context's value.
 */
abstract class SpecifiedLabelInfo(
    open val labelId: String,
    open val type: String
) {
    abstract fun id(): String
}
