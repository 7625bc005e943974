/*
 * Fragment that inflates fragment_content_list and keeps its progress and hint views in binding,
 * where other code shows or hides them.
 */
package app.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jp.elrirel.toyamakankou.R;

/**
 * A content list screen: a spinner while loading, which the shared callback dispatcher replaces
 * with the error hint when the load fails.
 */
public class ContentListFragment extends Fragment {

    /** The views of fragment_content_list. */
    public static final class Views {
        public final View root;
        public final View progress;
        public final TextView hintText;

        /**
         * The lookups run once per inflation, so the fields point into that view tree; an id
         * missing from the layout leaves its field null.
         */
        public Views(View root) {
            this.root = root;
            this.progress = root.findViewById(R.id.progress);
            this.hintText = root.findViewById(R.id.hint_text);
        }
    }

    /**
     * This is null until onCreateView runs and is replaced by a new Views each time the view is
     * created.
     */
    public Views binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the root; the container only supplies
        // layout parameters.
        binding = new Views(inflater.inflate(R.layout.fragment_content_list, container, false));
        return binding.root;
    }
}
