/*
 * Step 1 of the wizard. While the fragment is resumed, it toggles the sensor-light image every 500
 * ms on the presenter's blinking handler and keeps the presenter's sensor scan running. On pause
 * it stops the blinking, and it stops the scan only if no link is pending. Next moves to step 2,
 * which starts the link.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.custom.BSCalibrationButton;
import com.almero.humiditrak.ui.link_sensor.LinkSensorActivity;
import com.almero.humiditrak.ui.my_instruments.AddNewInstrumentBrandingConfiguration;

/**
 * Step 1: asks the user to press the sensor's button until its light blinks, while the search for
 * that sensor runs.
 */
public class LinkSensorFirstFragment extends BaseLinkSensorFragment {
    /**
     * 500 ms per toggle: the light is shown for 500 ms and hidden for 500 ms, a full cycle of one
     * second.
     */
    private static final long BLINK_INTERVAL_MS = 500;

    @BindView(R.id.tv_link_title)
    TextView tv_link_title;
    @BindView(R.id.tv_link_sub_text)
    TextView tv_link_sub_text;
    @BindView(R.id.iv_sensor_light)
    ImageView iv_sensor_light;
    @BindView(R.id.tv_is_blinking)
    TextView tv_is_blinking;
    @BindView(R.id.btn_next)
    BSCalibrationButton btn_next;

    /**
     * The presenter's handler, so presenter.onDestroy also removes any blink still queued.
     */
    private Handler blinkingHandler;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            // INVISIBLE keeps the image's layout space, so the screen does not shift while
            // blinking.
            iv_sensor_light.setVisibility(iv_sensor_light.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
            // Reschedules itself and keeps running until onPause removes it.
            blinkingHandler.postDelayed(this, BLINK_INTERVAL_MS);
        }
    };

    public LinkSensorFirstFragment() {}

    public static LinkSensorFirstFragment newInstance() {
        return new LinkSensorFirstFragment();
    }

    @Override
    public void applyBranding(BrandingConfiguration brandingConfiguration) {
        AddNewInstrumentBrandingConfiguration config = (AddNewInstrumentBrandingConfiguration) brandingConfiguration;
        config.getLinkPage1TitleTextMapper().applyBranding(tv_link_title);
        config.getLinkPage1SubTextMapper().applyBranding(tv_link_sub_text);
        config.getIsBlinkingTextMapper().applyBranding(tv_is_blinking);
        config.getButtonMapper().applyBranding(btn_next);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.link_sensor_first_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        blinkingHandler = getPresenter().getBlinkingHandler();
        ((LinkSensorActivity) getActivity()).setBLinkingHandler(blinkingHandler);
        // The first toggle happens one interval after resuming.
        blinkingHandler.postDelayed(blink, BLINK_INTERVAL_MS);
        getPresenter().startBlinkingSensor();
    }

    @Override
    public void onPause() {
        // Removes only the blink runnable, leaving any other messages on the shared handler.
        blinkingHandler.removeCallbacks(blink);
        // If a link is already pending, the presenter keeps the scan running.
        getPresenter().stopBlinkingSensor();
        super.onPause();
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        // Step 2 starts linking as soon as its view is created.
        getLinkSensorActivity().displayView(2);
    }
}
