/*
 * Holds one shared Gson TypeToken for Any?, created once through an anonymous subclass.
 */
package typetoken

import com.google.gson.reflect.TypeToken

object TypeTokens {
    val typeToken: TypeToken<out Any?> = object : TypeToken<Any?>() {}
}
