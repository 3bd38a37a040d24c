/*
 * Lists the containers in a ListView and routes row taps through the shared base handling. It
 * brands the toolbar, the empty state and the two buttons of the rl_sensor panel. The right
 * toolbar image reveals rl_sensor; cancel hides it again, while retry hides it and starts
 * LinkSensorActivity with isAddNewSensor set to true. initView creates the adapter that
 * initListener, the branding and the list updates depend on. The empty-state panel follows the
 * adapter's count after each load or update.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.Container;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.link_sensor.LinkSensorActivity;
import com.almero.humiditrak.ui.my_instruments.adapter.MyInstrumentBriefListAdapter;

import io.ralrovo.logger.Log;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * List view variant of the instrument list; the add button asks in the rl_sensor dialog whether
 * to link a sensor.
 */
public class MyInstrumentBriefListFragment extends BaseInstrumentListFragment {

    @BindView(R.id.rl_container) RelativeLayout rl_container;
    @BindView(R.id.rl_content) RelativeLayout rl_content;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView) ImageView iv_toolbar_left;
    @BindView(R.id.toolbarRightImageView) ImageView iv_toolbar_right;
    @BindView(R.id.rl_instrument_brief_list) RelativeLayout rl_instrument_brief_list;
    @BindView(R.id.lv_instrument_list) ListView lv_instrument_list;
    @BindView(R.id.rl_sensor) RelativeLayout rl_sensor;
    @BindView(R.id.tb_menu) View tb_menu;
    @BindView(R.id.btn_cancel) FancyButton btn_cancel;
    @BindView(R.id.btn_retry) FancyButton btn_retry;
    @BindView(R.id.tv_list_empty) BSKerningTextView tv_list_empty;
    @BindView(R.id.tv_list_empty_tip) BSKerningTextView tv_list_empty_tip;
    @BindView(R.id.iv_sensor) ImageView iv_sensor;
    @BindView(R.id.valuables_list_empty) LinearLayout valuables_list_empty;

    /**
     * Created in initView; the item listener, the branding and the list updates all go through it.
     */
    private MyInstrumentBriefListAdapter adapter;

    @Override
    public void applyBranding(MyInstrumentListBrandingConfiguration configuration) {
        // Set outside the try, so rows keep the configuration even when a view mapper fails.
        adapter.setConfiguration(configuration);
        try {
            configuration.getTitleMapper().applyBranding(tb_menu);
            // No field is bound to the title label here, so it is looked up inside the toolbar
            // view.
            configuration.getToolbarMenuTitleLabelMapper().applyBranding(tb_menu.findViewById(com.ralrovo.safesound.R.id.toolbarTitleTextView));
            configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
            configuration.getRightToolbarImageMapper().applyBranding(iv_toolbar_right);
            configuration.getContainerMapper().applyBranding(rl_container);
            configuration.getEmptyValuableListImageMapper().applyBranding(iv_sensor);
            configuration.getEmptyValuableListTextMapper().applyBranding(tv_list_empty);
            configuration.getEmptyValuableListTipTextMapper().applyBranding(tv_list_empty_tip);
            configuration.getLinkDialogButtonMapper().applyBranding(btn_retry);
            configuration.getLinkDialogCancelButtonMapper().applyBranding(btn_cancel);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_instrument_brief_list, container, false);
    }

    @Override
    public void initListener() {
        // Turns the row position into its container and hands it to the base tap handling, which
        // opens the presenter's tap activity.
        lv_instrument_list.setOnItemClickListener((parent, view, position, id) -> onContainerTapAction(adapter.getItem(position)));
        btn_cancel.setOnClickListener(v -> rl_sensor.setVisibility(View.GONE));
        btn_retry.setOnClickListener(v -> {
            rl_sensor.setVisibility(View.GONE);
            // The panel is hidden before the link screen starts, so it is no longer showing when
            // the user comes back.
            startActivity(new Intent(getActivity(), LinkSensorActivity.class).putExtra("isAddNewSensor", true));
        });
    }

    @Override
    public void initView() {
        adapter = new MyInstrumentBriefListAdapter(this);
        lv_instrument_list.setAdapter(adapter);
    }

    @OnClick(R.id.toolbarRightImageView)
    void onToolbarRight(View view) {
        rl_sensor.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBriefList(List<Container> list) {
        adapter.setData(list);
        showEmptyState();
    }

    private void showEmptyState() {
        // Example: after setData with an empty list getCount is 0, so the panel shows; any
        // container hides it.
        valuables_list_empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateSingleContainer(Container container) {
        // Redraws every row, then re-evaluates the empty panel from the adapter's current count.
        adapter.notifyDataSetChanged();
        showEmptyState();
    }
}
