package app.rally;

/** Injector for RallyListFragment. */
public interface FragmentInjector {
  /** Injects the members of the fragment. */
  void inject();
}
