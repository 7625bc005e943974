// Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding is not served
// here), written from the callers in app/databinding: they only pass it along.
package androidx.databinding;

/** The component handed to the bindings; the app's binding adapters are static, so it declares nothing. */
public interface DataBindingComponent {
}
