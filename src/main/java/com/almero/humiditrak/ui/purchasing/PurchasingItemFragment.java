/*
 * Shows one store item and lets the user order it and manage its reorder profile. initPresenter
 * takes the presenter and branding from PurchasingActivity, fills in the item text, decides which
 * sections show, and asks the presenter for checkout data and a price calculation. When there is a
 * container, it also asks for the reorder profile; the answers come back through the
 * IPurchasingView show methods. The buy button stays disabled until an order calculation arrives,
 * and a quantity change or a purchase disables it again until the next answer. initView must run
 * before initPresenter, since branding and the first calculation use the picker and button it
 * looks up.
 */
package com.almero.humiditrak.ui.purchasing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppConfig;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.custom.BSHorizontalNumberPicker;
import com.ralrovo.purchasing.models.Address;
import com.ralrovo.purchasing.models.PaymentProfile;
import com.ralrovo.purchasing.models.PurchaseOrder;
import com.ralrovo.purchasing.models.ReorderProfile;
import com.ralrovo.purchasing.models.StoreItem;

import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * One store item: quantity, price with shipping and taxes, the buy button with the order's answer,
 * and the container's reorder profile for the item (set up or removed).
 */
public class PurchasingItemFragment extends BaseFragment implements IPurchasingFragment, IPurchasingView {
    private PurchasingPresenter presenter;
    private PurchasingBrandingConfiguration configuration;
    /**
     * The profile last shown; null means there is none, which makes the reorder button create one
     * instead of removing it.
     */
    private ReorderProfile reorderProfile;
    /**
     * The inflated layout; every later view lookup goes through it.
     */
    private View root;
    private BSHorizontalNumberPicker quantityPicker;
    private FancyButton buyButton;

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_purchasing_item, viewGroup, false);
        return root;
    }

    @Override
    public void initView() {
        quantityPicker = root.findViewById(R.id.np_quantity);
        buyButton = root.findViewById(R.id.fb_buy);
        // Nothing can be bought until showOrder has reported a price for the current quantity.
        buyButton.setEnabled(false);
    }

    @Override
    public void initListener() {
        // A new quantity disables buying, so an order for the old quantity cannot be placed while
        // the new one is being calculated.
        quantityPicker.setOnValueChangeListener(value -> {
            buyButton.setEnabled(false);
            presenter.calculate(value, this);
        });
        // The progress indicator stays up until showOrderResult or showError hides it.
        buyButton.setOnClickListener(v -> {
            buyButton.setEnabled(false);
            showProgress();
            presenter.buy(this);
        });
        // One button toggles: with a known profile it removes that profile, otherwise it saves a
        // new one for the quantity now in the picker.
        root.findViewById(R.id.btn_setup_reorder_profile).setOnClickListener(v -> {
            if (reorderProfile != null) {
                presenter.removeReorderProfile(reorderProfile, this);
            } else {
                presenter.saveReorderProfile(quantityPicker.getValue(), this);
            }
        });
        // Skipping the reorder setup simply performs the activity's back action.
        root.findViewById(R.id.tv_reorder_skip).setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void initPresenter() {
        // Assumes the host is PurchasingActivity; under any other activity this cast throws.
        PurchasingActivity activity = (PurchasingActivity) getActivity();
        presenter = activity.presenter;
        applyBranding(activity.getConfiguration());
        StoreItem item = presenter.getSelectedItem();
        ((TextView) root.findViewById(R.id.tv_item_name)).setText(item.getName());
        ((TextView) root.findViewById(R.id.tv_item_description)).setText(item.getDescription());
        ((TextView) root.findViewById(R.id.tv_price)).setText(money(item.getPrice()));
        // With a null configuration, the order section stays visible.
        boolean reorderOnly = configuration != null && configuration.useReorderProfileOnly();
        root.findViewById(R.id.ll_order).setVisibility(reorderOnly ? View.GONE : View.VISIBLE);
        // The reorder section is shown only with a container, and its profile is loaded below only
        // in that case.
        root.findViewById(R.id.ll_reorder_profile).setVisibility(presenter.hasContainer() ? View.VISIBLE : View.GONE);
        presenter.loadCheckout(this);
        // The first price calculation uses the picker's starting value.
        presenter.calculate(quantityPicker.getValue(), this);
        if (presenter.hasContainer()) {
            presenter.loadReorderProfile(this);
        }
    }

    @Override
    public void applyBranding(PurchasingBrandingConfiguration configuration) {
        // Stored even when null, which initPresenter then reads as not reorder-only.
        this.configuration = configuration;
        if (configuration == null) return;
        configuration.getFragmentTitleMapper().applyBranding(text(R.id.tv_item_name));
        configuration.getQuantityLabelMapper().applyBranding(text(R.id.tv_quantity_label));
        configuration.getHorizontalNumberPickerMapper().applyBranding(quantityPicker);
        configuration.getQuantityPriceLabelMapper().applyBranding(text(R.id.tv_price_label));
        configuration.getQuantityPriceMapper().applyBranding(text(R.id.tv_price));
        configuration.getQuantityDescriptionLabelMapper().applyBranding(text(R.id.tv_description_label));
        configuration.getQuantityDescriptionMapper().applyBranding(text(R.id.tv_item_description));
        // The address and payment rows share the same label mapper and value mapper.
        configuration.getFieldLabelMapper().applyBranding(text(R.id.tv_address_label));
        configuration.getStateFieldValueMapper().applyBranding(text(R.id.tv_address));
        configuration.getFieldLabelMapper().applyBranding(text(R.id.tv_payment_label));
        configuration.getStateFieldValueMapper().applyBranding(text(R.id.tv_payment));
        configuration.getTotalAndTaxMapper().applyBranding(text(R.id.tv_total_and_tax));
        configuration.getBuyButtonMapper().applyBranding(buyButton);
        configuration.getSetupReorderProfileDescriptionMapper().applyBranding(text(R.id.tv_reorder_description));
        configuration.getSetupReorderProfileSkipButtonMapper().applyBranding(text(R.id.tv_reorder_skip));
    }

    @Override
    public void showAddress(Address address) {
        // The placeholders are filled with name, street, city, state and zip, in that order.
        text(R.id.tv_address).setText(getString(R.string.purchasing_address_value, address.getName(), address.getStreet(),
                address.getCity(), address.getState(), address.getZip()));
    }

    @Override
    public void showPaymentProfile(PaymentProfile paymentProfile) {
        text(R.id.tv_payment).setText(getString(R.string.purchasing_payment_value, paymentProfile.getCardType(), paymentProfile.getLastFour()));
    }

    @Override
    public void showOrder(PurchaseOrder order) {
        // Each amount goes through money; for example, a tax of 0.8 shows as $0.80.
        text(R.id.tv_total_and_tax).setText(getString(R.string.purchasing_total_and_tax, money(order.getSubtotal()),
                money(order.getShipping()), money(order.getTax()), money(order.getTotal())));
        // Buying is enabled here unless the app config turns the buy button off.
        buyButton.setEnabled(!AppConfig.DISABLE_PURCHASING_BUY_BUTTON);
    }

    @Override
    public void showOrderResult(boolean placed, String message) {
        hideProgress();
        // A failed order shows the presenter's message inside the unpaid text.
        text(R.id.tv_order_result).setText(placed ? getString(R.string.purchasing_order_placed)
                : getString(R.string.purchasing_order_unpaid, message));
        buyButton.setEnabled(!AppConfig.DISABLE_PURCHASING_BUY_BUTTON);
    }

    @Override
    public void showReorderProfile(ReorderProfile reorderProfile) {
        this.reorderProfile = reorderProfile;
        text(R.id.tv_reorder_status).setText(reorderProfile == null ? getString(R.string.purchasing_reorder_none)
                : getString(R.string.purchasing_reorder_active, reorderProfile.getQuantity()));
        ((Button) root.findViewById(R.id.btn_setup_reorder_profile)).setText(reorderProfile == null
                ? R.string.fragment_button_setup_reorder_profile_text : R.string.purchasing_reorder_remove);
    }

    @Override
    public void showError(Throwable throwable) {
        hideProgress();
        // The toast text wraps whatever PurchasingPresenter.message makes of the throwable.
        showToast(getString(R.string.purchasing_error, PurchasingPresenter.message(throwable)));
    }

    @Override
    public void onDialogCancel() {

    }

    private TextView text(int id) {
        // Looks the view up again on every call, because nothing is cached; an id that belongs to
        // another view type throws on the cast to TextView.
        return root.findViewById(id);
    }

    private static String money(double value) {
        // Locale.US keeps the dot as the decimal separator on every device, and there is no digit
        // grouping, so 1234.5 becomes $1234.50.
        return String.format(Locale.US, "$%.2f", value);
    }
}
