/*
 * Lists the vendor's store items under a header row and opens an item when it is tapped. It works
 * in two modes: hosted by PurchasingActivity, it shares that activity's presenter and branding and
 * shows a tapped item in place; hosted anywhere else, it builds its own presenter from the
 * container id argument and launches PurchasingActivity when an item is tapped. The presenter
 * fills the list through showStoreItems, and the adapter reads both the item list and the stored
 * branding when it binds rows.
 */
package com.almero.humiditrak.ui.purchasing;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.ralrovo.purchasing.models.StoreItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The vendor's store items under the store header; tapping one opens it.
 */
public class PurchasingStoreFragment extends BaseFragment implements IPurchasingFragment, IPurchasingView {
    /**
     * Backs the adapter: row 0 is the header and row n shows items[n - 1].
     */
    private final List<StoreItem> items = new ArrayList<>();
    private PurchasingPresenter presenter;
    private PurchasingBrandingConfiguration configuration;
    private View root;

    /**
     * The container id travels in the arguments. Both the standalone presenter and the activity
     * launch in open read it back from there.
     */
    public static PurchasingStoreFragment newInstance(String containerId) {
        PurchasingStoreFragment fragment = new PurchasingStoreFragment();
        Bundle args = new Bundle();
        args.putString("container_id", containerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_purchasing_store, viewGroup, false);
        return root;
    }

    @Override
    public void initView() {
        RecyclerView list = root.findViewById(R.id.rv_store_items);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new StoreAdapter());
    }

    @Override
    public void initListener() {

    }

    /**
     * Both branches call applyBranding, which reads root, so this must run after initContentView.
     * The progress shown here is hidden again by showStoreItems or showError.
     */
    @Override
    public void initPresenter() {
        if (getActivity() instanceof PurchasingActivity) {
            presenter = ((PurchasingActivity) getActivity()).presenter;
            applyBranding(((PurchasingActivity) getActivity()).getConfiguration());
        } else {
            presenter = new PurchasingPresenter(getContainer(getArguments().getString("container_id")));
            applyBranding(applicationComponent().provideBrandingManager().getBrandingConfiguration().getPurchasingBrandingConfiguration());
        }
        showProgress();
        presenter.loadStoreItems(this);
    }

    @Override
    public void applyBranding(PurchasingBrandingConfiguration configuration) {
        // Kept for later row binding. Null leaves the title and rows unbranded instead of failing.
        this.configuration = configuration;
        if (configuration != null) {
            configuration.getFragmentTitleMapper().applyBranding((TextView) root.findViewById(R.id.tv_purchasing_title));
        }
    }

    @Override
    public void showStoreItems(List<StoreItem> storeItems) {
        hideProgress();
        // Replaces the list as a whole rather than appending, so a reload does not duplicate
        // items.
        items.clear();
        items.addAll(storeItems);
        ((RecyclerView) root.findViewById(R.id.rv_store_items)).getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgress();
        // The error text comes from PurchasingPresenter.message, so a wrapped failure shows the
        // inner cause's message.
        showToast(getString(R.string.purchasing_error, PurchasingPresenter.message(throwable)));
    }

    private void open(StoreItem item) {
        // Outside PurchasingActivity, only the container id is passed on, under the "identifier"
        // extra. The tapped item itself is not sent.
        if (getActivity() instanceof PurchasingActivity) {
            ((PurchasingActivity) getActivity()).showItem(item);
        } else {
            startActivity(new Intent(getContext(), PurchasingActivity.class).putExtra("identifier", getArguments().getString("container_id")));
        }
    }

    @Override
    public void onDialogCancel() {

    }

    private class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Only the first row uses the header layout, with type 0. All other rows use type 1.
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    viewType == 0 ? R.layout.purchasing_store_header : R.layout.purchasing_store_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The header row gets branding only. It gets no data and no click listener.
            if (position == 0) {
                if (configuration != null) {
                    configuration.getStoreListGroupHeaderMapper().applyBranding((TextView) holder.itemView);
                }
                return;
            }
            // Shifted by one for the header. Row 1 shows items[0].
            StoreItem item = items.get(position - 1);
            TextView name = holder.itemView.findViewById(R.id.tv_item_name);
            TextView price = holder.itemView.findViewById(R.id.tv_item_price);
            TextView description = holder.itemView.findViewById(R.id.tv_item_description);
            name.setText(item.getName());
            // Always two decimals with a period, whatever the device locale. Example: 12.5 shows
            // as "$12.50".
            price.setText(String.format(Locale.US, "$%.2f", item.getPrice()));
            description.setText(item.getDescription());
            if (configuration != null) {
                configuration.getStoreListItemNameMapper().applyBranding(name);
                configuration.getStoreListItemPriceMapper().applyBranding(price);
                configuration.getStoreListItemDescriptionMapper().applyBranding(description);
            }
            holder.itemView.setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            // The header appears only with items. An empty list gives 0 rows, and 3 items give 4
            // rows.
            return items.isEmpty() ? 0 : items.size() + 1;
        }
    }
}
