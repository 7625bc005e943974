/*
 * Defines the protected-static visibility, which displays as protected and normalizes to public.
 * It keeps compareTo as inherited from DescriptorVisibility.
 */
package visibility

import app.reflect.descriptors.DescriptorVisibility
import app.reflect.descriptors.StringFields

object ProtectedStaticVisibility : DescriptorVisibility("protected_static", true) {
    override fun displayName(): String {
        return "protected/*protected static*/"
    }

    override fun normalize(): DescriptorVisibility {
        return StringFields.PublicVisibilities
    }
}
