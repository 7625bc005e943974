/*
 * Defines the protected-and-package visibility. It is 0 for an equal visibility, null
 * (incomparable) against the unrelated visibility, above private and local, and below every other
 * visibility. It displays as protected and normalizes to public.
 */
package visibility

import app.reflect.descriptors.DescriptorVisibility
import app.reflect.descriptors.StringFields

object ProtectedAndPackageVisibility : DescriptorVisibility("protected_and_package", true) {
    override fun compareTo(visibility: DescriptorVisibility): Int? = when {
        this == visibility -> 0
        visibility === StringFields.UnrelatedVisibilities -> null
        visibility === StringFields.PrivateVisibilities || visibility === StringFields.LocalVisibilities -> 1
        else -> -1
    }

    override fun displayName(): String {
        return "protected/*protected and package*/"
    }

    override fun normalize(): DescriptorVisibility {
        return StringFields.PublicVisibilities
    }
}
