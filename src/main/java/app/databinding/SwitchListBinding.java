/*
 * Holds the views of a settings list (a card, scroll and layout containers, a progress bar, eight
 * SwitchCompat toggles and a toolbar) plus an AppSetting view model whose setter subclasses
 * implement. The progress bar and the scroll container are each stored under two field names, so
 * either name reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.AppSetting;

 public abstract class SwitchListBinding extends ViewDataBinding {
     public final CardView cardContainer;
     public final ScrollView scrollContainer;
     public final ConstraintLayout rootLayout;
     public final ConstraintLayout contentLayout;
     public final ProgressBar loadingIndicator;
     public final SwitchCompat switchNotify;
     public final SwitchCompat switchVibrate;
     public final SwitchCompat switchSound;
     public final SwitchCompat switchLocation;
     public final SwitchCompat switchBiometric;
     public final SwitchCompat switchAutoLogin;
     public final SwitchCompat switchSecret;
     public final SwitchCompat switchNews;
     public final Toolbar toolbar;
     /** The loading indicator and the scroll area under the names the settings observer reads. */
     public final ProgressBar progressbar;
     public final ScrollView contentScrollArea;
     /**
      * Null until assigned; it is not final, unlike the view fields.
      */
     public AppSetting viewModel;
     /**
      * The fourteen view parameters are stored in the fields of the same name, in declaration
      * order.
      */
     public SwitchListBinding(Object _bindingComponent, View _root, CardView cardContainer, ScrollView scrollContainer, ConstraintLayout rootLayout, ConstraintLayout contentLayout, ProgressBar loadingIndicator, SwitchCompat switchNotify, SwitchCompat switchVibrate, SwitchCompat switchSound, SwitchCompat switchLocation, SwitchCompat switchBiometric, SwitchCompat switchAutoLogin, SwitchCompat switchSecret, SwitchCompat switchNews, Toolbar toolbar) {
         super(0, _root, _bindingComponent);
         this.cardContainer = cardContainer;
         this.scrollContainer = scrollContainer;
         this.rootLayout = rootLayout;
         this.contentLayout = contentLayout;
         this.loadingIndicator = loadingIndicator;
         this.switchNotify = switchNotify;
         this.switchVibrate = switchVibrate;
         this.switchSound = switchSound;
         this.switchLocation = switchLocation;
         this.switchBiometric = switchBiometric;
         this.switchAutoLogin = switchAutoLogin;
         this.switchSecret = switchSecret;
         this.switchNews = switchNews;
         this.toolbar = toolbar;
         // Both aliases point at objects already stored above, so a visibility change made through
         // loadingIndicator is also seen through progressbar; the same holds for scrollContainer
         // and contentScrollArea.
         this.progressbar = loadingIndicator;
         this.contentScrollArea = scrollContainer;
     }

     public abstract void setViewModel(AppSetting viewModel);
 }
