/*
 * The shared base for the wizard's step fragments. The host sets the branding before the view
 * exists, and onViewCreated applies it through the subclass's applyBranding. Each call to
 * getPresenter fetches the presenter from the host's application component, and
 * getLinkSensorActivity casts the host.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.almero.humiditrak.ui.base.BaseActivity;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorActivity;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;

/**
 * A step of the linking wizard. The branding set by the host is applied once the view exists.
 */
public abstract class BaseLinkSensorFragment extends Fragment {
    private BrandingConfiguration branding;

    public void setBranding(BrandingConfiguration branding) {
        this.branding = branding;
    }

    public abstract void applyBranding(BrandingConfiguration brandingConfiguration);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no branding set, the step is left unstyled and no error is raised.
        if (branding != null) {
            applyBranding(branding);
        }
    }

    protected ILinkSensorPresenter getPresenter() {
        // The host must be a BaseActivity; otherwise this cast throws.
        return ((BaseActivity) getActivity()).applicationComponent().provideLinkSensorPresenter();
    }

    protected ILinkSensorActivity getLinkSensorActivity() {
        // The host must implement ILinkSensorActivity for this cast to succeed.
        return (ILinkSensorActivity) getActivity();
    }
}
