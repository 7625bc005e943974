package healthcare;

import androidx.fragment.app.Fragment;

/**
 * Base of the health care fragments that need no injection of their own; their view models come
 * from the activity (HealthCareActivityBase supplies the factory).
 */
public abstract class HealthCareFragmentBase extends Fragment {
}
