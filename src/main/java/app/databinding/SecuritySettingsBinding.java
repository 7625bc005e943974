/*
 * Two-way binding between an AppSetting view model and eight on/off switches on a security
 * settings screen. The constructor maps 27 views, stores the switches and other views through
 * SwitchListBinding, and calls invalidateAll(), which sets the full-rebind bit; setViewModel()
 * sets the view-model bit instead. executeBindings() copies the model's eight flags onto the
 * switches whenever either bit is set. Only on a full rebind does it also attach one listener per
 * switch, and each listener writes its switch's new state back through the matching setter. The
 * switch-to-field pairing appears both in the listeners and in executeBindings(), and the two
 * places must agree.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import adapters.BindingAdapters;
import jp.elrirel.toyamakankou.R;
import app.model.AppSetting;

public final class SecuritySettingsBinding extends SwitchListBinding {

    /**
     * Holds ids only for slots 9 to 26. The eight switches in slots 1 to 8 are bound by
     * expressions, so mapBindings() finds them without an id entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Reads switchAutoLogin and writes useFingerprintAuth, the same pair that executeBindings()
     * uses. When no view model is set, the new state is not stored anywhere.
     */
    public androidx.databinding.InverseBindingListener switchAutoLoginCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchAutoLogin.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUseFingerprintAuth(newValue);
            }
        }
    };
    /**
     * switchBiometric writes usePincodeOnAccount. The switch names do not match the fields they
     * drive, so keep this pairing in step with executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchBiometricCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchBiometric.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnAccount(newValue);
            }
        }
    };
    /**
     * Pairs switchLocation with usePincodeOnPayment, matching the setChecked call for
     * switchLocation in executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchLocationCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchLocation.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnPayment(newValue);
            }
        }
    };
    /**
     * Pairs switchNews with usePincodeOnRefund, matching the setChecked call for switchNews in
     * executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchNewsCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchNews.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnRefund(newValue);
            }
        }
    };
    /**
     * Pairs switchNotify with usePincodeOnStart, matching the setChecked call for switchNotify in
     * executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchNotifyCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchNotify.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnStart(newValue);
            }
        }
    };
    /**
     * Pairs switchSecret with usePincodeOnUtilityBills, matching the setChecked call for
     * switchSecret in executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchSecretCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchSecret.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnUtilityBills(newValue);
            }
        }
    };
    /**
     * Pairs switchSound with usePincodeOnReload, matching the setChecked call for switchSound in
     * executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchSoundCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchSound.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnReload(newValue);
            }
        }
    };
    /**
     * Pairs switchVibrate with usePincodeOnTransfer, matching the setChecked call for
     * switchVibrate in executeBindings().
     */
    public androidx.databinding.InverseBindingListener switchVibrateCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            final boolean newValue = switchVibrate.isChecked();
            AppSetting viewModel = SecuritySettingsBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setUsePincodeOnTransfer(newValue);
            }
        }
    };
    // bit 0: view model changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    static {
        // Slot numbers continue after the switches, from 9 for the app bar up to 26 for the last
        // border, giving the 27 passed to mapBindings().
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 11);
        sViewsWithIds.put(R.id.content_scroll_area, 12);
        sViewsWithIds.put(R.id.overview_label, 13);
        sViewsWithIds.put(R.id.card_view_pincode_change, 14);
        sViewsWithIds.put(R.id.pincode_change_area, 15);
        sViewsWithIds.put(R.id.pincode_image_icon, 16);
        sViewsWithIds.put(R.id.pincode_change_text, 17);
        sViewsWithIds.put(R.id.imageView, 18);
        sViewsWithIds.put(R.id.card_view_fingerprint, 19);
        sViewsWithIds.put(R.id.fingerprint_change_area, 20);
        sViewsWithIds.put(R.id.fingerprint_image_icon, 21);
        sViewsWithIds.put(R.id.fingerprint_label, 22);
        sViewsWithIds.put(R.id.fingerprint_desc, 23);
        sViewsWithIds.put(R.id.border_1, 24);
        sViewsWithIds.put(R.id.description_label, 25);
        sViewsWithIds.put(R.id.border_8, 26);
    }

    public SecuritySettingsBinding(View v, androidx.databinding.DataBindingComponent bindingComponent) {
        this(v, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, v, 27, null, sViewsWithIds));
    }

    private SecuritySettingsBinding(View v, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The eight SwitchCompat slots are passed as 1, 6, 3, 7, 4, 2, 5, 8. The superclass
        // parameter order decides which field each becomes, so reordering them here changes which
        // switch field gets which view.
        super(
            bindingComponent,
            v,
            (CardView) bindings[19],
            (ScrollView) bindings[12],
            (ConstraintLayout) bindings[20],
            (ConstraintLayout) bindings[15],
            (ProgressBar) bindings[11],
            (SwitchCompat) bindings[1],
            (SwitchCompat) bindings[6],
            (SwitchCompat) bindings[3],
            (SwitchCompat) bindings[7],
            (SwitchCompat) bindings[4],
            (SwitchCompat) bindings[2],
            (SwitchCompat) bindings[5],
            (SwitchCompat) bindings[8],
            (Toolbar) bindings[10]);
        // views without a field; cast only to check their types
        AppBarLayout appBar = (AppBarLayout) bindings[9];
        View border1 = (View) bindings[24];
        View border8 = (View) bindings[26];
        CardView cardViewPincodeChange = (CardView) bindings[14];
        TextView descriptionLabel = (TextView) bindings[25];
        TextView fingerprintDesc = (TextView) bindings[23];
        ImageView fingerprintImageIcon = (ImageView) bindings[21];
        TextView fingerprintLabel = (TextView) bindings[22];
        ImageView imageView = (ImageView) bindings[18];
        TextView overviewLabel = (TextView) bindings[13];
        TextView pincodeChangeText = (TextView) bindings[17];
        ImageView pincodeImageIcon = (ImageView) bindings[16];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each switch carried a tag so that mapBindings() could find it; these calls clear those
        // tags.
        this.switchAutoLogin.setTag(null);
        this.switchBiometric.setTag(null);
        this.switchLocation.setTag(null);
        this.switchNews.setTag(null);
        this.switchNotify.setTag(null);
        this.switchSecret.setTag(null);
        this.switchSound.setTag(null);
        this.switchVibrate.setTag(null);
        v.setTag(R.id.dataBinding, this);
        // Sets bit 1, so the first executeBindings() both sets the switches and attaches their
        // listeners.
        invalidateAll();
    }

    /**
     * Returns true while either bit is set, that is from construction or any setter call until the
     * next executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 alone. Because executeBindings() masks with 3, this also refreshes all
            // eight switches from the model, or unchecks them all when no model is set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(AppSetting ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0 only: the next pass re-reads the model into the switches but leaves the
            // listeners that are already attached in place.
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its properties changed, before the rebind is
        // requested.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel() that arrives
            // during this pass sets a fresh bit for a later pass rather than being cleared by this
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AppSetting viewModel = this.viewModel;
        // Either bit triggers a refresh: flags 2 after construction and flags 1 after
        // setViewModel() both give a nonzero result.
        long viewModelFlags = 0x3L & dirtyFlags;
        // Initialised here because the else branch below does not assign it.
        boolean viewModelIsUseFingerprintAuth = false;
        boolean viewModelIsUsePincodeOnRefund;
        boolean viewModelIsUsePincodeOnTransfer;
        boolean viewModelIsUsePincodeOnAccount;
        boolean viewModelIsUsePincodeOnUtilityBills;
        boolean viewModelIsUsePincodeOnPayment;
        boolean viewModelIsUsePincodeOnReload;
        boolean viewModelIsUsePincodeOnStart;
        if (viewModelFlags != 0L && viewModel != null) {
            viewModelIsUsePincodeOnStart = viewModel.isUsePincodeOnStart();
            viewModelIsUsePincodeOnRefund = viewModel.isUsePincodeOnRefund();
            viewModelIsUseFingerprintAuth = viewModel.isUseFingerprintAuth();
            viewModelIsUsePincodeOnTransfer = viewModel.isUsePincodeOnTransfer();
            viewModelIsUsePincodeOnAccount = viewModel.isUsePincodeOnAccount();
            viewModelIsUsePincodeOnUtilityBills = viewModel.isUsePincodeOnUtilityBills();
            viewModelIsUsePincodeOnPayment = viewModel.isUsePincodeOnPayment();
            viewModelIsUsePincodeOnReload = viewModel.isUsePincodeOnReload();
        } else {
            viewModelIsUsePincodeOnStart = false;
            viewModelIsUsePincodeOnRefund = false;
            viewModelIsUsePincodeOnReload = false;
            viewModelIsUsePincodeOnTransfer = false;
            viewModelIsUsePincodeOnAccount = false;
            viewModelIsUsePincodeOnUtilityBills = false;
            viewModelIsUsePincodeOnPayment = false;
        }
        if (viewModelFlags != 0L) {
            // For example, a model in which only isUsePincodeOnStart() is true leaves switchNotify
            // checked and the other seven unchecked.
            BindingAdapters.setChecked(this.switchAutoLogin, viewModelIsUseFingerprintAuth);
            BindingAdapters.setChecked(this.switchBiometric, viewModelIsUsePincodeOnAccount);
            BindingAdapters.setChecked(this.switchLocation, viewModelIsUsePincodeOnPayment);
            BindingAdapters.setChecked(this.switchNews, viewModelIsUsePincodeOnRefund);
            BindingAdapters.setChecked(this.switchNotify, viewModelIsUsePincodeOnStart);
            BindingAdapters.setChecked(this.switchSecret, viewModelIsUsePincodeOnUtilityBills);
            BindingAdapters.setChecked(this.switchSound, viewModelIsUsePincodeOnReload);
            BindingAdapters.setChecked(this.switchVibrate, viewModelIsUsePincodeOnTransfer);
        }
        // Listeners are attached only on a full rebind, and only after the checked states above
        // are applied, so setViewModel() alone never attaches them again.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdapters.setCheckedListener(this.switchAutoLogin, switchAutoLoginCheckedListener);
            BindingAdapters.setCheckedListener(this.switchBiometric, switchBiometricCheckedListener);
            BindingAdapters.setCheckedListener(this.switchLocation, switchLocationCheckedListener);
            BindingAdapters.setCheckedListener(this.switchNews, switchNewsCheckedListener);
            BindingAdapters.setCheckedListener(this.switchNotify, switchNotifyCheckedListener);
            BindingAdapters.setCheckedListener(this.switchSecret, switchSecretCheckedListener);
            BindingAdapters.setCheckedListener(this.switchSound, switchSoundCheckedListener);
            BindingAdapters.setCheckedListener(this.switchVibrate, switchVibrateCheckedListener);
        }
    }
}
