/*
 * Declares an empty generic type that pairs an extendable protobuf message type with a value type.
 */
package app.tagged;

import com.google.protobuf.GeneratedMessageLite.ExtendableMessage;

public final class TypedExtension<ContainingType extends ExtendableMessage, Type> {
}
