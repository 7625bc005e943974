/*
 * Defines the package visibility. It is 0 only against itself by identity, ranks above private and
 * local and below every other visibility, and never returns null. It displays as public with a
 * package marker and normalizes to public.
 */
package visibility

import app.reflect.descriptors.DescriptorVisibility
import app.reflect.descriptors.StringFields

object PackageVisibility : DescriptorVisibility("package", false) {
    override fun compareTo(visibility: DescriptorVisibility): Int? = when {
        this === visibility -> 0
        visibility === StringFields.PrivateVisibilities || visibility === StringFields.LocalVisibilities -> 1
        else -> -1
    }

    override fun displayName(): String {
        return "public/*package*/"
    }

    override fun normalize(): DescriptorVisibility {
        return StringFields.PublicVisibilities
    }

}
