/*
 * Returns true only when the int kind equals 6 or 4, and false for every other value.
 */
package app.reflect.descriptors;

public final class DescriptorKindUtils {

    public static final boolean isSpecialKind(int classKind) {
        return classKind == 0x6 || classKind == 0x4;
    }

}
