/*
 * Base fragment that connects the club member detail screen to Hilt. On attach it wraps the host
 * context once. On the first attach it also fetches the lazily built component, casts it to
 * ClubMemberDetailEntryPoint and calls inject, and the injected flag keeps that to one run.
 * getContext and onGetLayoutInflater hand out wrapped contexts so inflated views see the
 * component, and view models come from a Hilt-aware factory.
 */
package app.clubmember;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import component.ComponentManagerOwner;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.elrirel.wallet.presentation.view.clubmember.ClubMemberDetailFragment;

import app.format.AmountFormatter;

import viewmodel.HiltViewModelFactories;

public abstract class ClubMemberDetailFragmentBase extends Fragment implements ComponentManagerOwner {
    /**
     * Created at most once under componentLock; volatile so the unsynchronized null check sees a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set on the first attach or the first non-null getContext, and kept afterwards, so later
     * calls reuse the same wrapper.
     */
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ClubMemberDetailFragmentBase() {
    }

    public ClubMemberDetailFragmentBase(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // A repeat attach passes only when the stored wrapper leads back to this same activity;
        // otherwise checkState receives false together with the message shown.
        AmountFormatter.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ClubMemberDetailEntryPoint entryPoint = (ClubMemberDetailEntryPoint) generatedComponent();
            ClubMemberDetailFragment fragment = (ClubMemberDetailFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload makes no same-host check before reusing an existing wrapper, and only
        // creates one when none exists yet.
        super.onAttach(context);
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        if (!this.injected) {
            this.injected = true;
            ClubMemberDetailEntryPoint entryPoint = (ClubMemberDetailEntryPoint) generatedComponent();
            ClubMemberDetailFragment fragment = (ClubMemberDetailFragment) this;
            entryPoint.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater passed in, not the stored contextWrapper, so every call goes through
        // createContextWrapper again.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null only before any attach, when neither a host context nor a wrapper exists; once a
        // wrapper is made it keeps being returned.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return this.contextWrapper;
    }
}
