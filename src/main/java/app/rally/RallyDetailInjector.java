package app.rally;

/** Injector for RallyDetailFragment. */
public interface RallyDetailInjector {
  /** Injects the members of the fragment. */
  void inject();
}
