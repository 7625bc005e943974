// Stand-in for the data-binding runtime's compound-button binding adapters (the library is not
// served): `checked` one way and its two-way change callback, as the binding classes call them.
package adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Sets the checked state; an unchanged state is not set again (no change callback loop). */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Calls listener each time the user (or code) changes the checked state. */
    public static void setCheckedListener(CompoundButton view, final InverseBindingListener listener) {
        if (listener == null) {
            view.setOnCheckedChangeListener(null);
        } else {
            // Only the inverse-binding callback runs here; the library's
            // CompoundButtonBindingAdapter.setListeners also passes each change on to an
            // onCheckedChanged listener.
            view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onChange();
                }
            });
        }
    }
}
