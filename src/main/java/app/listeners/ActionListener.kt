/*
 * A single no-argument callback that implementers run through invoke.
 */
package app.listeners

interface ActionListener{
    fun invoke()
}
