/*
 * Shows the tips screen of the link-sensor flow, brands its sub text and button, and can launch
 * the details screen for a container. newInstance stores the container id in the arguments under
 * "container_id". onStartBtnClick prefers the container returned by the presenter's
 * onCustomizeSensor and falls back to that stored id. The details activity is started through the
 * host activity with request code 88, so its result reaches the activity's onActivityResult, not
 * this fragment.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovo.Container;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;
import com.almero.humiditrak.ui.instrument_details.BaseInstrumentDetailsActivity;
import com.almero.humiditrak.ui.my_instruments.AddNewInstrumentBrandingConfiguration;

/**
 * Step 3: the sensor is linked; the button opens the details form of the new container, whose
 * result ends the wizard.
 */
public class LinkSensorTipsFragment extends BaseLinkSensorFragment {

    @BindView(R.id.btn_next)
    BSCalibrationButton btn_next;
    @BindView(R.id.tv_sub_text)
    TextView tv_sub_text;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; use
     * newInstance so the container id is supplied.
     */
    public LinkSensorTipsFragment() {}

    public static LinkSensorTipsFragment newInstance(String containerIdentifier) {
        Bundle args = new Bundle();
        LinkSensorTipsFragment fragment = new LinkSensorTipsFragment();
        args.putString("container_id", containerIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyBranding(BrandingConfiguration brandingConfiguration) {
        // The cast is unconditional, so any other BrandingConfiguration type throws
        // ClassCastException.
        AddNewInstrumentBrandingConfiguration config = (AddNewInstrumentBrandingConfiguration) brandingConfiguration;
        config.getLinkSensorTipsSubTextMapper().applyBranding(tv_sub_text);
        config.getCustomizeButtonMapper().applyBranding(btn_next);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.link_sensor_tips_fragment, container, false);
        // Fills the bound fields; applyBranding reads them, so it should only be called after the
        // view exists.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onStartBtnClick() {
        Container container = getPresenter().onCustomizeSensor();
        // Example: when onCustomizeSensor returns null, the id passed to newInstance is used
        // instead.
        String containerId = container != null ? container.getIdentifier() : getArguments().getString("container_id");
        Intent intent = BaseInstrumentDetailsActivity.newInstance(getActivity(), containerId);
        // The same code also travels as an extra so the opened screen can read it.
        intent.putExtra("requestCode", 88);
        getActivity().startActivityForResult(intent, 88);
    }
}
