/*
 * Step 2 of the wizard. When its view is created, it starts the presenter's link: startLinking
 * when no container id was passed in, or reconnect for the container with that id. One callback
 * handles both paths. Success moves on to step 3 with the container's identifier, and failure
 * shows the failure panel with the error message. The linking flag marks an attempt still waiting
 * for a result, so that cancelLinking only cancels an unfinished one.
 */
package com.almero.humiditrak.ui.link_sensor.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingConfiguration;
import com.almero.humiditrak.ui.link_sensor.LinkSensorPresenter;
import com.almero.humiditrak.ui.my_instruments.AddNewInstrumentBrandingConfiguration;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Step 2: links the found sensor to the container (a new one, or the given one on reconnection)
 * and moves on to step 3, or shows the failure with retry and cancel.
 */
public class LinkSensorConnectionFragment extends BaseLinkSensorFragment {

    @BindView(R.id.ll_connecting)
    ViewGroup ll_connecting;
    @BindView(R.id.tv_connect_status)
    TextView tv_connect_status;
    @BindView(R.id.ll_fail)
    ViewGroup ll_fail;
    @BindView(R.id.tv_fail_text)
    TextView tv_fail_text;
    @BindView(R.id.tv_fail_error_text)
    TextView tv_fail_error_text;
    @BindView(R.id.fb_retry)
    FancyButton fb_retry;
    @BindView(R.id.fb_cancel)
    FancyButton fb_cancel;

    /**
     * true from onViewCreated until a result arrives or cancelLinking runs.
     */
    private boolean linking;

    private final LinkSensorPresenter.LinkCallback linkCallback = new LinkSensorPresenter.LinkCallback() {
        @Override
        public void onSuccess() {
            linking = false;
            // A posted result can arrive after the fragment is detached; the flag is still
            // cleared, but the UI is not touched.
            if (!isAdded()) {
                return;
            }
            getLinkSensorActivity().setBackEnabled(true);
            // The host receives the identifier of the presenter's current container before step 3
            // is shown.
            getLinkSensorActivity().setContainerIdentifier(getPresenter().getLinkingContainer().getIdentifier());
            getLinkSensorActivity().displayView(3);
        }

        @Override
        public void onFailure(Throwable throwable) {
            linking = false;
            if (!isAdded()) {
                return;
            }
            getLinkSensorActivity().setBackEnabled(true);
            ll_connecting.setVisibility(View.GONE);
            ll_fail.setVisibility(View.VISIBLE);
            // For example, a search timeout shows the not-found string here.
            tv_fail_error_text.setText(throwable.getMessage());
        }
    };

    public LinkSensorConnectionFragment() {}

    public static LinkSensorConnectionFragment newInstance(String containerIdentifier) {
        Bundle args = new Bundle();
        LinkSensorConnectionFragment fragment = new LinkSensorConnectionFragment();
        // The "container_id" key is read in onViewCreated; a null or empty value means a new
        // container is made.
        args.putString("container_id", containerIdentifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void applyBranding(BrandingConfiguration brandingConfiguration) {
        // The cast requires the host to pass an AddNewInstrumentBrandingConfiguration.
        AddNewInstrumentBrandingConfiguration config = (AddNewInstrumentBrandingConfiguration) brandingConfiguration;
        config.getConnectStatusTextMapper().applyBranding(tv_connect_status);
        config.getFailTextMapper().applyBranding(tv_fail_text);
        config.getFailErrorTextMapper().applyBranding(tv_fail_error_text);
        config.getRetryButtonMapper().applyBranding(fb_retry);
        config.getCancelButtonMapper().applyBranding(fb_cancel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.link_sensor_connection_fragment, container, false);
        // The views must be bound before onViewCreated, because the base class applies branding
        // there using these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before starting, because both startLinking and reconnect can call the callback
        // synchronously, and the callback clears this flag.
        linking = true;
        String containerId = getArguments().getString("container_id");
        // TextUtils.isEmpty treats both null and "" as no id.
        if (TextUtils.isEmpty(containerId)) {
            getPresenter().startLinking(linkCallback);
        } else {
            // The container is looked up by id and passed straight to reconnect.
            Container container = SystemManager.shared().getContainerManager().getContainerById(containerId);
            getPresenter().reconnect(container, linkCallback);
        }
    }

    /**
     * Called by the host when the user leaves this step.
     */
    public void cancelLinking() {
        // Only an unfinished attempt is cancelled; for a reconnect the presenter only stops the
        // search and unlinks nothing.
        if (linking) {
            linking = false;
            getPresenter().cancelLinkingContainer(getPresenter().getLinkingContainer(), null);
        }
    }

    @OnClick(R.id.fb_retry)
    public void onRetryClick() {
        // The presenter shows step 2 again, so this fragment starts a new attempt.
        getPresenter().onFailRetry();
    }

    @OnClick(R.id.fb_cancel)
    public void onCancelClick() {
        // The presenter unlinks a newly created container and finishes the host activity.
        getPresenter().onFailCancel();
    }
}
