/*
 * Two-argument check returning Boolean; apply takes plain Objects, not T1 or T2.
 */
package app.function;

/**********
 * 2ary ~> Boolean
 **********/
public interface BinaryPredicate<T1, T2, R> {
    Boolean apply(Object p1, Object p2);
}
