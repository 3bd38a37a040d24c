/*
 * Shows the containers in a RecyclerView and brands the toolbar, the container and the empty-state
 * views. An empty-state panel is shown or hidden from the adapter's item count. initView creates
 * the adapter that applyBranding, showBriefList and updateSingleContainer all use, so it must run
 * before them. Subclasses handle row taps through onItemClicked and supply the flow that the right
 * toolbar image starts, through startSpecificFlow.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.Container;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.my_instruments.adapter.MyInstrumentListAdapter;

import io.ralrovo.logger.Log;

import java.util.List;

/**
 * Recycler view variant of the instrument list; subclasses decide what a row tap and the add
 * button do.
 */
public abstract class BaseInstrumentRecyclerViewFragment extends BaseInstrumentListFragment {

    @BindView(R.id.rl_container) RelativeLayout rl_container;
    @BindView(R.id.rl_content) RelativeLayout rl_content;
    @BindView(com.ralrovo.safesound.R.id.toolbarTitleTextView) TextView tv_toolbar_title;
    @BindView(com.ralrovo.safesound.R.id.toolbarLeftImageView) ImageView iv_toolbar_left;
    @BindView(R.id.toolbarRightImageView) ImageView iv_toolbar_right;
    @BindView(R.id.rl_instrument_brief_list) RelativeLayout rl_instrument_brief_list;
    @BindView(R.id.rv_list) RecyclerView rv_list;
    @BindView(R.id.tb_menu) View tb_menu;
    /**
     * Optional bindings, so the layout may omit these two; applyBranding skips whichever is
     * absent.
     */
    @BindView(R.id.tv_list_empty) @Nullable BSKerningTextView tv_list_empty;
    @BindView(R.id.tv_list_empty_tip) @Nullable BSKerningTextView tv_list_empty_tip;
    @BindView(R.id.iv_sensor) ImageView iv_sensor;
    @BindView(R.id.valuables_list_empty) RelativeLayout valuables_list_empty;

    /**
     * Created in initView and null until then.
     */
    protected MyInstrumentListAdapter myInstrumentListAdapter;

    public abstract void onItemClicked(RecyclerView parent, int position, View view);

    /**
     * Returns true when the add button's flow was started.
     */
    protected abstract boolean startSpecificFlow();

    @Override
    public void applyBranding(MyInstrumentListBrandingConfiguration configuration) {
        // Set before the try, so the rows get the configuration even if a view mapper below
        // throws.
        myInstrumentListAdapter.setConfiguration(configuration);
        // The first mapper that fails is logged, and the mappers after it in the block are
        // skipped.
        try {
            configuration.getTitleMapper().applyBranding(tb_menu);
            configuration.getToolbarMenuTitleLabelMapper().applyBranding(tv_toolbar_title);
            configuration.getLeftToolbarImageMapper().applyBranding(iv_toolbar_left);
            configuration.getRightToolbarImageMapper().applyBranding(iv_toolbar_right);
            configuration.getContainerMapper().applyBranding(rl_container);
            configuration.getEmptyValuableListImageMapper().applyBranding(iv_sensor);
            if (tv_list_empty != null) {
                configuration.getEmptyValuableListTextMapper().applyBranding(tv_list_empty);
            }
            if (tv_list_empty_tip != null) {
                configuration.getEmptyValuableListTipTextMapper().applyBranding(tv_list_empty_tip);
            }
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instrument_recycler_view, container, false);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        myInstrumentListAdapter = new MyInstrumentListAdapter(this);
        // A LinearLayoutManager stacks one row per container vertically.
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(myInstrumentListAdapter);
    }

    @OnClick(R.id.toolbarRightImageView)
    void onToolbarRight(View view) {
        // The returned flag is ignored here.
        startSpecificFlow();
    }

    @Override
    public void showBriefList(List<Container> list) {
        myInstrumentListAdapter.setData(list);
        showEmptyState();
    }

    private void showEmptyState() {
        // Example: an empty list gives a count of 0, so the panel is VISIBLE; three containers
        // give 3, so it is GONE.
        valuables_list_empty.setVisibility(myInstrumentListAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateSingleContainer(Container container) {
        // Redraws every row instead of locating the changed container, then re-checks the empty
        // panel.
        myInstrumentListAdapter.notifyDataSetChanged();
        showEmptyState();
    }
}
