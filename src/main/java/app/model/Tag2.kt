/*
 * A named tag with a numeric order; toString labels it Tag instead of Tag2.
 */
package app.model

data class Tag2(val id: Long, val name: String, val order: Long) {
    override fun toString(): String = "Tag(id=$id, name=$name, order=$order)"
}
