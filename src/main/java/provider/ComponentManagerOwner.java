package provider;

/**
 * Supplies the generated component of its owner.
 */
public interface ComponentManagerOwner<T> {

    /**
     * The implementations shown create the component manager lazily on the first call.
     */
    public abstract T get();
}
