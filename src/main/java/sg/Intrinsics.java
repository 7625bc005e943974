package sg;

/**
 * The same null checks as {@link i_2}, under the name other compiled callers use.
 */
public final class Intrinsics extends i_2 {
    private Intrinsics() {
    }
}
