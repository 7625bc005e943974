/*
 * Inflates the verify-apply confirmation layout through DataBindingUtil and checks that it comes
 * back as an AccountInfoBinding. It then sets a DetailModel on it and checks that three of the
 * model's values reach the views.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import app.model.DetailModel;
import jp.elrirel.toyamakankou.R;

/** A layout inflated through DataBindingUtil comes back as the binding the app's mapper names for it. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingUtilTest {

    @Test
    public void theMapperGivesTheLayoutsBindingAndAModelSetOnItShowsAfterRebinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // No parent and no attaching, so the returned binding owns the inflated root.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_apply_confirm, null, false);

        assertTrue(inflated instanceof AccountInfoBinding);
        AccountInfoBinding binding = (AccountInfoBinding) inflated;

        binding.setDetailModel(new DetailModel("山田", "太郎", LocalDate.of(1990, 4, 1), "本店", "001", "普通", "1234567"));
        // Runs the rebind at once, so no looper idling is needed before reading the text.
        binding.executePendingBindings();

        // The name view shows the first two constructor arguments joined by one space; nameText is
        // held as a wider type, hence the cast. codeText and totalText show the fifth and seventh
        // arguments.
        assertEquals("山田 太郎", ((TextView) binding.nameText).getText().toString());
        assertEquals("001", binding.codeText.getText().toString());
        assertEquals("1234567", binding.totalText.getText().toString());
    }
}
