/*
 * Builds the Category adapter from the app's Moshi registry and checks that malformed JSON fails
 * with a JsonDataException whose message names where it failed: first a boolean id, then an object
 * with no name.
 */
package jp.elrirel.wallet.data.remote.models

import api.client.AdapterRegistry
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The generated-style adapters that the app's Moshi finds for its models reject bad JSON as they say. */
class CategoryJsonAdapterTest {
    private val adapter = AdapterRegistry.moshiBuilder.build().adapter(Category::class.java)

    @Test
    fun wrongTypeFails() {
        val e = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":true,"name":"Food","parent_id":0}""")
        }
        // The path $.id names the field whose type failed; the dollar sign is escaped so Kotlin
        // does not read it as a string template.
        assertEquals("Expected a long but was BOOLEAN at path \$.id", e.message)
    }

    @Test
    fun missingRequiredFieldFails() {
        val e = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"id":1,"parent_id":0}""")
        }
        assertEquals("Required value 'name' missing at \$", e.message)
    }
}
