/*
 * Runs the side drawer. It shows the account email and the app version, brands each row and
 * handles taps on the nine menu rows. The temperature unit lives in the static
 * BaseConfig.in_celsius; setCelsius and showUnits keep it, temperatureUnitsChanged, the switch and
 * the two label colours in step. Logout stops UI sync and signs out of the cloud, asking for
 * confirmation first only when the branding enables it. The host must be a
 * BaseMyInstrumentBriefListActivity, whose presenter supplies the unit colours.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.ralrovo.User;
import com.almero.humiditrak.R;
import com.almero.humiditrak.app.AppContext;
import com.almero.humiditrak.app.BaseConfig;
import com.almero.humiditrak.app.menu.MenuItemController;
import com.almero.humiditrak.ui.activity.WhatsNewActivity;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.branding.mappers.ImageViewMapper;
import com.almero.humiditrak.ui.branding.mappers.TextViewMapper;
import com.almero.humiditrak.ui.intro.IntroViewActivity;
import com.almero.humiditrak.ui.learn_more.LearnMoreActivity;
import com.almero.humiditrak.ui.my_account.MyAccountActivity;
import com.almero.humiditrak.ui.shop.ShopActivity;

import io.ralrovo.logger.Log;

import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * The drawer menu. Rows whose item the leftSideView branding does not name stay hidden. The
 * activity hands it to the list presenter too, which ignores it.
 */
public class MyInstrumentLeftMenuFragment extends BaseFragment implements IMyInstrumentBriefListFragment {

    @BindView(R.id.sv_menu) ScrollView sv_menu;
    @BindView(R.id.ll_menu_container) LinearLayout ll_menu_container;
    @BindView(R.id.iv_account) ImageView iv_account;
    @BindView(R.id.tv_account_name) TextView tv_account_name;
    @BindView(R.id.tv_account_email) TextView tv_account_email;
    @BindView(R.id.ll_menu_account) View ll_menu_account;
    @BindView(R.id.ll_menu_care) View ll_menu_care;
    @BindView(R.id.ll_menu_units) View ll_menu_units;
    @BindView(R.id.ll_menu_faq) View ll_menu_faq;
    @BindView(R.id.ll_menu_whats_new) View ll_menu_whats_new;
    @BindView(R.id.ll_menu_shop) View ll_menu_shop;
    @BindView(R.id.ll_menu_reconnect) View ll_menu_reconnect;
    @BindView(R.id.ll_menu_contact_support) View ll_menu_contact_support;
    @BindView(R.id.ll_menu_logout) View ll_menu_logout;
    @BindView(R.id.sb_units) SwitchButton sb_units;
    @BindView(R.id.tv_units_celsius) TextView tv_units_celsius;
    @BindView(R.id.tv_units_fahrenheit) TextView tv_units_fahrenheit;
    @BindView(R.id.tv_version) TextView tv_version;

    /**
     * Stored by applyBranding and null until then; the logout check and showLogoutDialog both read
     * it.
     */
    private MyInstrumentLeftMenuBrandingConfiguration configuration;

    public void applyBranding(MyInstrumentLeftMenuBrandingConfiguration configuration) {
        this.configuration = configuration;
        // A failing mapper is logged and skips the rest of this block, but showUnits below still
        // runs.
        try {
            configuration.getScrollViewMapper().applyBranding(sv_menu);
            configuration.getContainerMapper().applyBranding(ll_menu_container);
            configuration.getAccountImageMapper().applyBranding(iv_account);
            configuration.getAccountNameMapper().applyBranding(tv_account_name);
            configuration.getAccountEmailMapper().applyBranding(tv_account_email);
            configuration.getVersionMapper().applyBranding(tv_version);
            configuration.getSwitchButtonMapper().applyBranding(sb_units);
            // The string passed with each row is the key that selects that row's separator style.
            brandRow(ll_menu_account, "account", configuration.getMenuMyAccountImageMapper(), configuration.getMenuMyAccountMapper());
            brandRow(ll_menu_care, "care", configuration.getMenuCareImageMapper(), configuration.getMenuCareMapper());
            brandRow(ll_menu_units, "units", configuration.getMenuUnitsImageMapper(), configuration.getMenuUnitsMapper());
            brandRow(ll_menu_faq, "faq", configuration.getMenuFaqImageMapper(), configuration.getMenuFaqMapper());
            brandRow(ll_menu_whats_new, "whatsNew", configuration.getMenuWhatsNewImageMapper(), configuration.getMenuWhatsNewtMapper());
            brandRow(ll_menu_shop, "shop", configuration.getMenuShopImageMapper(), configuration.getMenuShopMapper());
            brandRow(ll_menu_reconnect, "reconnect", configuration.getMenuReconnectImageMapper(), configuration.getMenuReconnectMapper());
            brandRow(ll_menu_contact_support, "contactSupport", configuration.getMenuSupportImageMapper(), configuration.getMenuContactSupportMapper());
            brandRow(ll_menu_logout, "logout", configuration.getMenuLogoutImageMapper(), configuration.getMenuLogoutMapper());
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
        // Outside the try, so the switch and the unit labels are refreshed even when branding
        // fails.
        showUnits();
    }

    /**
     * Brands the icon, title and separator of one row, found by child ids every row shares, then
     * copies the title's visibility to the whole row.
     */
    private void brandRow(View row, String cellType, ImageViewMapper imageMapper, TextViewMapper textMapper) {
        TextView title = row.findViewById(R.id.tv_menu_item);
        imageMapper.applyBranding(row.findViewById(R.id.iv_menu_item));
        textMapper.applyBranding(title);
        // Reads the configuration field, so applyBranding stores it before the first call.
        configuration.getSeparatorMapper(cellType).applyBranding(row.findViewById(R.id.v_menu_separator));
        // Example: if the text mapper sets the title GONE, the whole row becomes GONE and cannot
        // be tapped.
        row.setVisibility(title.getVisibility());
    }

    private void showUnits() {
        IMyInstrumentBriefListPresenter presenter = ((BaseMyInstrumentBriefListActivity) getActivity()).getPresenter();
        // Checked means Fahrenheit; the no-event setter moves the switch without firing its
        // listener, so this refresh does not call setCelsius again.
        sb_units.setCheckedImmediatelyNoEvent(!BaseConfig.in_celsius);
        // Example: in Celsius, the Celsius label gets the selected colour and Fahrenheit the
        // unselected one; in Fahrenheit the two swap.
        tv_units_celsius.setTextColor(BaseConfig.in_celsius ? presenter.getUnitsSelectedColor() : presenter.getUnitsUnselectedColor());
        tv_units_fahrenheit.setTextColor(BaseConfig.in_celsius ? presenter.getUnitsUnselectedColor() : presenter.getUnitsSelectedColor());
    }

    private void setCelsius(boolean inCelsius) {
        // The static is written first, then the new unit is posted to temperatureUnitsChanged for
        // its observers.
        BaseConfig.in_celsius = inCelsius;
        BaseConfig.temperatureUnitsChanged.postValue(inCelsius);
        showUnits();
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_instrument_left_menu, container, false);
    }

    @Override
    public void initListener() {
        // The flag is inverted because checked means Fahrenheit; turning the switch on calls
        // setCelsius(false).
        sb_units.setOnCheckedChangeListener((button, checked) -> setCelsius(!checked));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The cloud user is read only when safeCheck passes; otherwise the email keeps its layout
        // text.
        User user = safeCheck() ? SystemManager.shared().getCloud().getUser() : null;
        if (user != null) {
            tv_account_email.setText(user.getUsername());
        }
        try {
            // Puts the installed versionName into the version string; if the lookup fails, the
            // error is logged and the label keeps its layout text.
            tv_version.setText(getString(R.string.list_menu_version, getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName));
        } catch (Exception e) {
            Log.e("Error reading the version", e);
        }
    }

    @OnClick({R.id.ll_menu_account, R.id.ll_menu_care, R.id.ll_menu_units, R.id.ll_menu_faq, R.id.ll_menu_whats_new,
            R.id.ll_menu_shop, R.id.ll_menu_reconnect, R.id.ll_menu_contact_support, R.id.ll_menu_logout})
    void onMenuClick(View view) {
        // One handler serves all nine rows and dispatches on the view id.
        switch (view.getId()) {
            case R.id.ll_menu_account:
                openActivity(MyAccountActivity.class);
                break;
            case R.id.ll_menu_care:
                LearnMoreActivity.startActivity(getActivity(), null);
                break;
            case R.id.ll_menu_units:
                // Toggles the unit; showUnits then moves the switch as well, without a second
                // toggle.
                setCelsius(!BaseConfig.in_celsius);
                break;
            case R.id.ll_menu_faq:
            // FAQ and contact support go to the same support handler.
            case R.id.ll_menu_contact_support:
                new MenuItemController().onSupportClicked(getActivity());
                break;
            case R.id.ll_menu_whats_new:
                openActivity(WhatsNewActivity.class);
                break;
            case R.id.ll_menu_shop:
                openActivity(ShopActivity.class);
                break;
            case R.id.ll_menu_reconnect:
                reconnect();
                break;
            case R.id.ll_menu_logout:
                // With no branding yet, or with confirmation disabled, logout starts at once
                // without a dialog.
                if (configuration != null && configuration.isConfirmLogoutEnabled()) {
                    showLogoutDialog();
                } else {
                    logout();
                }
                break;
        }
    }

    /**
     * Asks every linked sensor to connect again.
     */
    private void reconnect() {
        // When safeCheck fails, nothing happens, not even the toast.
        if (!safeCheck()) return;
        for (Container container : SystemManager.shared().getContainerManager().getContainers()) {
            // Containers without a device are skipped; the toast still shows if none of them had
            // one.
            if (container.getDevice() != null) {
                container.getDevice().setAutoConnect(true);
            }
        }
        showToast(R.string.list_reconnecting);
    }

    private void showLogoutDialog() {
        // Inflated without a parent because the AlertDialog hosts it through setView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_logout, null);
        FancyButton cancel = view.findViewById(R.id.btn_dialog_cancel);
        FancyButton confirm = view.findViewById(R.id.btn_dialog_confirm);
        try {
            // This point is reached only with a non-null configuration; a failing mapper is logged
            // and the dialog still opens.
            configuration.getConfirmContainerMapper().applyBranding(view.findViewById(R.id.ll_dialog_container));
            configuration.getConfirmDeleteMessageMapper().applyBranding(view.findViewById(R.id.tv_dialog_message));
            configuration.getCancelButtonMapper().applyBranding(cancel);
            configuration.getConfirmButtonMapper().applyBranding(confirm);
        } catch (Exception e) {
            Log.e("Error applying branding", e);
        }
        // Built before the listeners so both lambdas can capture it.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            logout();
        });
        dialog.show();
    }

    private void logout() {
        // UI sync stops before the cloud call; on failure the error is only logged and the drawer
        // stays open.
        AppContext.get(getActivity()).stopUISyncManager();
        SystemManager.shared().getCloud().logout(new Callback() {
            @Override
            public void onSuccess() {
                // On success, finishAndOpenActivity is called with the intro screen.
                finishAndOpenActivity(IntroViewActivity.class);
            }

            @Override
            public void onFailure(Throwable t) {
                Log.e("Logout failed", t);
            }
        });
    }

    public void onDrawerClosed() {
        // Resets the scroll so the drawer opens at the top the next time.
        sv_menu.scrollTo(0, 0);
    }

    @Override
    public void onDialogCancel() {
    }

    /**
     * The drawer shows no container list, so this and the next two list callbacks do nothing.
     */
    @Override
    public void showBriefList(List<Container> list) {
    }

    @Override
    public void showRefreshBriefList(List<Container> list) {
    }

    @Override
    public void updateSingleContainer(Container container) {
    }
}
