package app.function;

/**********
 * 1ary -> boolean
 **********/
public interface FocusPredicate<T> {
    /**
     * Whether the value is passed on.
     */
    boolean test(T t);
}
