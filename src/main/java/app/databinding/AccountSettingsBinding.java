/*
 * Holds final references to the views of one layout (labels, a RecyclerView, a button, a
 * NestedScrollView, summary text and a switch) and a UtilityBills view model field whose setter
 * subclasses implement. A subclass passes the views it has already found to the constructor, which
 * hands the binding component and root to ViewDataBinding and stores each view once, so the
 * references never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.model.UtilityBills;

 public abstract class AccountSettingsBinding extends ViewDataBinding {
     /**
      * Set to 0 in the static block below rather than at the declaration; being final, it is never
      * assigned again.
      */
     public static final int DEFAULT_VALUE;

     public final TextView labelPrimary;

     public final TextView labelSecondary;

     public final TextView labelTertiary;

     public final TextView labelExtra;

     public final TextView labelNote;

     public final RecyclerView recyclerList;

     public final Button actionButton;

     public final TextView subtitleText;

     public final TextView footerText;

     public final NestedScrollView scrollContainer;

     public final TextView summaryText;

     public final SwitchMaterial switchToggle;

     /**
      * Not final, unlike the view fields, and null until assigned; the abstract setViewModel below
      * is left to subclasses to implement.
      */
     public UtilityBills viewModel;

     static {
         DEFAULT_VALUE = 0;
     }

     public abstract void setViewModel(UtilityBills viewModel);


     /**
      * Each view argument is stored in the field of the same name, in the order the parameters are
      * declared.
      */
     public AccountSettingsBinding(Object _bindingComponent, View _root, TextView labelPrimary, TextView labelSecondary, TextView labelTertiary, TextView labelExtra, TextView labelNote, RecyclerView recyclerList, Button actionButton, TextView subtitleText, TextView footerText, NestedScrollView scrollContainer, TextView summaryText, SwitchMaterial switchToggle) {
         // The 0 passed last is the number of observable fields the base class tracks.
         super(_bindingComponent, _root, 0);
         this.labelPrimary = labelPrimary;
         this.labelSecondary = labelSecondary;
         this.labelTertiary = labelTertiary;
         this.labelExtra = labelExtra;
         this.labelNote = labelNote;
         this.recyclerList = recyclerList;
         this.actionButton = actionButton;
         this.subtitleText = subtitleText;
         this.footerText = footerText;
         this.scrollContainer = scrollContainer;
         this.summaryText = summaryText;
         this.switchToggle = switchToggle;
     }
 }
