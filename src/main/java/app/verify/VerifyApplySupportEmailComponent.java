/*
 * A single-method interface whose one call performs the fragment's injection.
 */
package app.verify;

/** Injects the dependencies of VerifyApplySupportEmailFragment. */
public interface VerifyApplySupportEmailComponent {
  void injectVerifyApplySupportEmailFragment();
}
