/*
 * Builds the merchant search sub-category row binding on an inflated view. It checks that setting
 * a SubCategory as the view model schedules a rebind. Once the main looper runs, that rebind puts
 * the sub-category's name into nameText.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.Category3;
import jp.elrirel.toyamakankou.R;

@RunWith(RobolectricTestRunner.class)
public class RowMerchantSearchSubCategoryBindingTest {

    @Test
    public void aVariableSetOnTheBindingShowsInItsViewAfterRebinding() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.row_merchant_search_sub_category, null, false);
        RowMerchantSearchSubCategoryBinding binding = new RowMerchantSearchSubCategoryBinding(root, null);
        // With no view model set, the rebind leaves the name text empty.
        binding.executePendingBindings();
        assertEquals("", binding.nameText.getText().toString());

        // Only the second argument is the name the row shows. Setting the model marks the binding
        // pending instead of updating the view at once.
        binding.setViewModel(new Category3.SubCategory(7L, "Cafe", 3L));
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cafe", binding.nameText.getText().toString());
    }
}
