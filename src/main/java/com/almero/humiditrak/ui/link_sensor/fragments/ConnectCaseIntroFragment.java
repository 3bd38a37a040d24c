/*
 * Shows the introductory step of sensor linking for one container, looked up by the id passed to
 * newInstance. "Let's go" advances the host activity to step 1, "learn more" opens a page with the
 * container's identifier, and "do it later" finishes the host activity. The host must implement
 * ILinkSensorActivity. An add-new flag set before display hides the "do it later" option.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.learn_more.LearnMoreActivity;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorActivity;
import com.almero.humiditrak.ui.my_instruments.AddNewInstrumentBrandingConfiguration;

import mehdi.sakout.fancybuttons.FancyButton;

public class ConnectCaseIntroFragment extends BaseLinkSensorFragment {

    @BindView(R.id.tv_connect_case_intro_text)
    BSKerningTextView tv_connect_case_intro_text;
    @BindView(R.id.iv_connect_case_intro_image)
    ImageView iv_connect_case_intro_image;
    @BindView(R.id.fb_lets_go)
    FancyButton fb_lets_go;
    @BindView(R.id.fb_learn_more)
    FancyButton fb_learn_more;
    @BindView(R.id.tv_do_it_later)
    BSKerningTextView tv_do_it_later;

    private ILinkSensorActivity linkSensorActivity;
    /**
     * Resolved from the argument id in onCreate and may be null, which onLearnMoreClick allows
     * for.
     */
    private Container selectedContainer;
    /**
     * Set by setIsAddNewSensor before the fragment is committed, and read in onResume.
     */
    private boolean mIsAddNewSensor = false;

    public ConnectCaseIntroFragment() {}

    /**
     * The id lives in the arguments, so it survives fragment recreation, unlike mIsAddNewSensor,
     * which is a plain field.
     */
    public static ConnectCaseIntroFragment newInstance(String containerIdentifier) {
        Bundle args = new Bundle();
        ConnectCaseIntroFragment fragment = new ConnectCaseIntroFragment();
        args.putString("container_id", containerIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyBranding(BrandingConfiguration brandingConfiguration) {
        // The cast throws ClassCastException for any other branding type, so step 0's
        // configuration must be this subtype.
        AddNewInstrumentBrandingConfiguration config = (AddNewInstrumentBrandingConfiguration) brandingConfiguration;
        config.getConnectCaseLetsGoButtonMapper().applyBranding(fb_lets_go);
        config.getConnectCaseLearnMoreButtonMapper().applyBranding(fb_learn_more);
        config.getConnectCaseIntroTextMapper().applyBranding(tv_connect_case_intro_text);
        config.getDoItLaterButtonMapper().applyBranding(tv_do_it_later);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement ILinkSensorActivity.
        linkSensorActivity = (ILinkSensorActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String usedContainerId = getArguments().getString("container_id");
        selectedContainer = SystemManager.shared().getContainerManager().getContainerById(usedContainerId);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the layout parameters on the XML root are not resolved
        // against container.
        View view = inflater.inflate(R.layout.link_sensor_connect_case_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.fb_lets_go)
    public void onLetsGoBtnClick() {
        linkSensorActivity.displayView(1);
    }

    @OnClick(R.id.fb_learn_more)
    public void onLearnMoreClick() {
        String urlToLoad = "https://sensor-info.example";
        // Passes a null identifier when no container was found.
        LearnMoreActivity.startActivity(getActivity(), urlToLoad, selectedContainer != null ? selectedContainer.getIdentifier() : null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so the option stays hidden after the user returns to this step.
        if (mIsAddNewSensor) {
            tv_do_it_later.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_do_it_later)
    public void onDoItLaterClick(View v) {
        getActivity().finish();
    }

    public void setIsAddNewSensor(boolean isAddNewSensor) {
        this.mIsAddNewSensor = isAddNewSensor;
    }
}
