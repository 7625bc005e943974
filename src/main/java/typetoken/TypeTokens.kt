package typetoken

import app.reflect.descriptors.ClassDescriptor

object TypeTokens {
    /**
     * As an anonymous subclass, it keeps the Any? type argument in its superclass signature.
     */
    val typeToken: ClassDescriptor.TypeToken<out Any?> = object : ClassDescriptor.TypeToken<Any?>() {}
}
