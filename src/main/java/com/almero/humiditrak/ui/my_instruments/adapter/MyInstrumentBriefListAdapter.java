/*
 * Feeds instrument containers to an AdapterView such as a ListView. getView inflates
 * item_my_instrument only when no recycled row is offered, keeps a BaseMyInstrumentsViewHolder in
 * the row's tag, and rebinds it with the current container, branding configuration and fragment.
 * The data and the configuration can each be replaced at any time, and both setters trigger a full
 * redraw.
 */
package com.almero.humiditrak.ui.my_instruments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralrovo.Container;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.my_instruments.InstrumentBaseFragment;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;
import com.almero.humiditrak.ui.my_instruments.adapter.view_holder.BaseMyInstrumentsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyInstrumentBriefListAdapter extends BaseAdapter {

    private List<Container> mList = new ArrayList<>();
    private final InstrumentBaseFragment mFragment;
    /**
     * May stay null; the view holder then skips branding and only sets text.
     */
    private MyInstrumentListBrandingConfiguration mConfiguration;

    public MyInstrumentBriefListAdapter(InstrumentBaseFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Keeps the presenter's list itself, which the presenter refills in place before asking for a
     * redraw.
     */
    public void setData(List<Container> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setConfiguration(MyInstrumentListBrandingConfiguration configuration) {
        mConfiguration = configuration;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Container getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseMyInstrumentsViewHolder holder;
        // A recycled row is expected to carry the holder stored in its tag below; a row from
        // another layout would fail the cast.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_instrument, parent, false);
            holder = new BaseMyInstrumentsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseMyInstrumentsViewHolder) convertView.getTag();
        }
        // Binding runs for recycled rows too, so every row shows the item that is now at its
        // position.
        holder.bind(getItem(position), mConfiguration, mFragment);
        return convertView;
    }
}
