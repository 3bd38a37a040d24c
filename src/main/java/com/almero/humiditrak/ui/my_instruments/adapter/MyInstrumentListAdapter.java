/*
 * RecyclerView counterpart of the brief list adapter. It uses the same row layout and view holder,
 * but also sets a click listener on each row that reports the row's live adapter position to the
 * fragment. A bounds-checked lookup turns such a position back into a container. The list
 * reference and the branding configuration are replaced through setters that both redraw every
 * row.
 */
package com.almero.humiditrak.ui.my_instruments.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.Container;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.my_instruments.BaseInstrumentRecyclerViewFragment;
import com.almero.humiditrak.ui.my_instruments.MyInstrumentListBrandingConfiguration;
import com.almero.humiditrak.ui.my_instruments.adapter.view_holder.BaseMyInstrumentsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyInstrumentListAdapter extends RecyclerView.Adapter<BaseMyInstrumentsViewHolder> {

    private List<Container> mList = new ArrayList<>();
    private final BaseInstrumentRecyclerViewFragment mFragment;
    private MyInstrumentListBrandingConfiguration mConfiguration;

    public MyInstrumentListAdapter(BaseInstrumentRecyclerViewFragment fragment) {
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

    /**
     * Returns null for a position outside the list.
     */
    public Container getItemAtPosition(int position) {
        // getAdapterPosition gives -1 for a row that is no longer bound, for example during
        // removal; this check turns that, or any other out-of-range value, into null instead of an
        // exception.
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    @NonNull
    @Override
    public BaseMyInstrumentsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseMyInstrumentsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_instrument, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMyInstrumentsViewHolder holder, int position) {
        holder.bind(mList.get(position), mConfiguration, mFragment);
        // The listener is reset on every bind and reads the position at click time, not bind time,
        // so it reports where the row is after moves; the parent is cast to RecyclerView because
        // these rows are only created by this adapter.
        holder.itemView.setOnClickListener(v -> mFragment.onItemClicked((RecyclerView) holder.itemView.getParent(), holder.getAdapterPosition(), v));
    }

    @Override
    public int getItemCount() {
        // The size is read live from the shared list, so changes made to it in place only count
        // once notifyDataSetChanged has run.
        return mList.size();
    }
}
