/*
 * Inflates the coin rate row layout under Robolectric and checks the binding built on it. Each
 * field must hold the view of the id it is wired to, and the root must point back to the binding.
 * invalidateAll must leave a rebind pending until the main looper runs it.
 */
package app.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.elrirel.toyamakankou.R;

@RunWith(RobolectricTestRunner.class)
public class CoinRateItemBindingTest {

    /**
     * Inflates with no parent and without attaching, so the layout's own root view is returned and
     * becomes the binding's root.
     */
    private static View inflate(int layoutId) {
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null, false);
    }

    @Test
    public void eachFieldHoldsTheViewOfItsId() {
        View root = inflate(R.layout.row_input_reload_coin);

        // The second argument is passed as null, and the binding is built straight from the
        // inflated root rather than through DataBindingUtil.
        CoinRateItemBinding binding = new CoinRateItemBinding(root, null);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.optionCard);
        // The field names do not follow the id names, so each pair is checked by identity: a field
        // wired to the wrong id fails here.
        assertSame(root.findViewById(R.id.radio), binding.optionRadio);
        assertSame(root.findViewById(R.id.coin_name), binding.subtitleText);
        assertSame(root.findViewById(R.id.coin_rate), binding.amountText);
        assertSame(root.findViewById(R.id.amount), binding.titleText);
        // The layout tag is consumed; the view now leads back to its binding.
        assertNull(root.getTag());
        assertSame(binding, root.getTag(R.id.dataBinding));
    }

    @Test
    public void invalidateAllSchedulesARebindOnTheMainThread() {
        CoinRateItemBinding binding = new CoinRateItemBinding(inflate(R.layout.row_input_reload_coin), null);
        // A new binding may already have work pending. Running it first means the later true can
        // only come from invalidateAll.
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());

        binding.invalidateAll();
        assertTrue(binding.hasPendingBindings());

        // The rebind waits in the main looper's queue. idle() runs it, and after that nothing is
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }
}
