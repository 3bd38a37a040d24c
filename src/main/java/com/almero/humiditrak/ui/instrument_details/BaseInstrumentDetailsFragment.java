/*
 * Edits one container: its name, a type chosen from the branding's container metadata types, and
 * one row per field of that type, which DetailsAdapter supplies. initView picks the container and
 * initPresenter starts the presenter. applyBranding fills the type list and builds the adapter,
 * using the container's own type only if initView has already set selectedContainer. Picking
 * another type in the wheel swaps the rows. onDoneClick copies each row into the metadata JSON
 * under an upper-cased key, then sets the type and name and saves the container; on success the
 * screen closes with RESULT_OK.
 */
package com.almero.humiditrak.ui.instrument_details;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralrovo.Callback;
import com.ralrovo.Container;
import com.ralrovo.SystemManager;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.base.BaseFragment;
import com.almero.humiditrak.ui.branding.BrandingFeature;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataType;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataTypeField;
import com.almero.humiditrak.ui.instrument_details.adapter.DetailsAdapter;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;
import com.almero.humiditrak.utils.PopupWheelHelper;
import com.almero.humiditrak.utils.PopupWheelHelperCallback;

import io.ralrovo.logger.Log;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The details form of one container: one row per metadata field of its type (DetailsAdapter).
 * Done writes every field into the container's metadata and saves the container to the server.
 */
public class BaseInstrumentDetailsFragment extends BaseFragment implements IInstrumentDetailsFragment, PopupWheelHelperCallback {

    @BindView(R.id.sv_addnew)
    public NestedScrollView sv_addnew;
    @BindView(R.id.et_instrument_name)
    EditText et_instrument_name;
    @BindView(R.id.ll_type)
    ViewGroup ll_type;
    @BindView(R.id.tv_type_label)
    TextView tv_type_label;
    @BindView(R.id.tv_type_value)
    TextView tv_type_value;
    @BindView(R.id.tv_required_label)
    TextView tv_required_label;
    @BindView(R.id.rv_details)
    RecyclerView rv_details;
    @BindView(R.id.btn_done)
    FancyButton btn_done;

    private IInstrumentDetailsPresenter presenter;
    private DetailsAdapter adapter;
    /**
     * Refilled from the "containerMetadataTypes" features on each applyBranding; the wheel's
     * choices and findType both read it.
     */
    private List<BrandingFeatureContainerMetadataType> metadataTypes = new ArrayList<>();
    /**
     * The type whose fields the form shows; null until applyBranding finds a type, and it is
     * always set by the time adapter exists.
     */
    private BrandingFeatureContainerMetadataType metadataType;
    /**
     * The container being linked by the link-sensor presenter, or the one looked up by identifier;
     * when it is null, Done does nothing.
     */
    private Container selectedContainer;
    /**
     * Run on the keyboard's Next key in the name field; when it is unset, the key keeps its
     * default behaviour.
     */
    private Runnable instrumentNameNextKeyAction;

    public static BaseInstrumentDetailsFragment newInstance(String containerIdentifier) {
        Bundle args = new Bundle();
        args.putString("container_id", containerIdentifier);
        BaseInstrumentDetailsFragment fragment = new BaseInstrumentDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_instrument_details_fragment, container, false);
    }

    @Override
    public void initView() {
        String containerId = getArguments().getString("container_id");
        Container linking = linkSensorPresenter().getLinkingContainer();
        // Prefers the link-sensor presenter's container when the identifiers match, so edits land
        // on that very object.
        selectedContainer = linking != null && linking.getIdentifier().equals(containerId) ? linking : getContainer(containerId);
        rv_details.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list sits inside the NestedScrollView, so it scrolls with the page instead of by
        // itself.
        rv_details.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        et_instrument_name.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the Next action; false lets the keyboard handle it as usual.
            if (actionId == EditorInfo.IME_ACTION_NEXT && instrumentNameNextKeyAction != null) {
                instrumentNameNextKeyAction.run();
                return true;
            }
            return false;
        });
        // The wheel lists the type names in branding order, starts at the name now shown, and
        // reports the pick through onNextOrDoneWheelViewClick.
        tv_type_value.setOnClickListener(v -> {
            List<String> names = new ArrayList<>();
            for (BrandingFeatureContainerMetadataType type : metadataTypes) {
                names.add(type.typeName);
            }
            popupWheelHelper = new PopupWheelHelper(tv_type_value, tv_type_value.getText().toString(), this, names, false);
            popupWheelHelper.showPopupWheel();
        });
    }

    @Override
    public void initPresenter() {
        presenter = fragmentComponent().provideInstrumentDetailsPresenter();
        presenter.onStart();
    }

    @Override
    public void applyBranding(InstrumentDetailsBrandingConfiguration brandingConfiguration) {
        ((IInstrumentDetailsActivity) getActivity()).applyBranding(brandingConfiguration);
        brandingConfiguration.getInstrumentNameMapper().applyBranding(et_instrument_name);
        brandingConfiguration.getCellLabelMapper().applyBranding(tv_type_label);
        brandingConfiguration.getCellTypeValueTextViewMapper().applyBranding(tv_type_value);
        brandingConfiguration.getRequiredLabelMapper().applyBranding(tv_required_label);
        brandingConfiguration.getDoneButtonMapper().applyBranding(btn_done);
        ll_type.setVisibility(brandingConfiguration.shouldDisplayTypeField() ? View.VISIBLE : View.GONE);

        // Cleared first so that a second applyBranding does not list each type twice.
        metadataTypes.clear();
        List<BrandingFeature> features = brandingConfiguration.getBrandingFeatures().get("containerMetadataTypes");
        if (features != null) {
            for (BrandingFeature feature : features) {
                // The cast assumes every feature under this key is a container metadata type; any
                // other kind throws ClassCastException.
                metadataTypes.add((BrandingFeatureContainerMetadataType) feature);
            }
        }
        // Example: a container of type "B" with a branding default of "A" opens as type B; a
        // container with an empty type opens as A.
        String typeName = selectedContainer != null && !TextUtils.isEmpty(selectedContainer.getContainerType())
                ? selectedContainer.getContainerType() : brandingConfiguration.getDefaultItem();
        metadataType = findType(typeName);
        // With no types there is no adapter, and Done is then ignored.
        if (metadataType == null) {
            Log.e("No container metadata type in the branding configuration");
            return;
        }
        tv_type_value.setText(metadataType.typeName);
        adapter = new DetailsAdapter(this, false, metadataType, brandingConfiguration);
        // Identity comparison: only the exact object the link-sensor presenter is linking gets the
        // sensor linker.
        if (selectedContainer != null && selectedContainer == linkSensorPresenter().getLinkingContainer()) {
            adapter.setSensorLinker(linkSensorPresenter());
        }
        adapter.init();
        rv_details.setAdapter(adapter);
    }

    /**
     * Matches typeName ignoring case and skips types with no name. With no match it falls back to
     * the first type, so only an empty list yields null. For example, "sensor" finds a type named
     * "Sensor", and an unknown name returns the first listed type.
     */
    private BrandingFeatureContainerMetadataType findType(String typeName) {
        for (BrandingFeatureContainerMetadataType type : metadataTypes) {
            if (type.typeName != null && type.typeName.equalsIgnoreCase(typeName)) {
                return type;
            }
        }
        return metadataTypes.isEmpty() ? null : metadataTypes.get(0);
    }

    private ILinkSensorPresenter linkSensorPresenter() {
        return applicationComponent().provideLinkSensorPresenter();
    }

    @Override
    public void onNextOrDoneWheelViewClick(String result) {
        BrandingFeatureContainerMetadataType type = findType(result);
        // Picking the type already shown changes nothing, so the values typed into its rows are
        // kept; a different type clears the old values before loading the new fields.
        if (type != null && type != metadataType) {
            metadataType = type;
            tv_type_value.setText(type.typeName);
            adapter.clearFields();
            adapter.updateData(type);
        }
    }

    @OnClick(R.id.btn_done)
    public void onDoneClick() {
        // Done is ignored until applyBranding has built the adapter and a container was found.
        if (adapter == null || selectedContainer == null) {
            return;
        }
        // When validation fails, only a toast listing the missing fields is shown and the
        // container is left untouched.
        if (!adapter.validateFields()) {
            showToast(adapter.getMissingFields());
            return;
        }
        String name = et_instrument_name.getText().toString();
        // Read now: a sync may have replaced the container's metadata object since the form opened.
        JSONObject metadata = selectedContainer.getMetadata();
        // A container without metadata gets a new object attached before any writes, so the puts
        // below reach the container.
        if (metadata == null) {
            metadata = new JSONObject();
            selectedContainer.setMetadata(metadata);
        }
        try {
            for (BrandingFeatureContainerMetadataTypeField field : adapter.getMetadataTypeFieldStringMap().keySet()) {
                String value = adapter.getMetadataTypeFieldStringMap().get(field).getText().toString();
                // Example: field " Serial  number " becomes "Serial_number", then "SERIAL_NUMBER";
                // an existing key of that name is overwritten.
                metadata.put(formatMetadataKeyName(field.fieldName).toUpperCase(), value);
                // When the name box is empty, a field whose name ends in "name" in any case
                // supplies it. The first such field in the map's order with a non-empty value
                // wins, because after that name is no longer empty.
                if (TextUtils.isEmpty(name) && field.fieldName.toLowerCase().endsWith("name")) {
                    name = value;
                }
            }
        } catch (JSONException e) {
            Log.e("Cannot write the details to the metadata", e);
            return;
        }
        selectedContainer.setContainerType(metadataType.typeName);
        // An empty name leaves the container's existing name, and the toolbar title below then
        // shows that name.
        if (!TextUtils.isEmpty(name)) {
            selectedContainer.setName(name);
        }
        presenter.setToolbarTitle(selectedContainer.getName());
        showProgress();
        // Both callbacks do their UI work through runOnUi, which posts it to the main thread and
        // skips it once the fragment has no activity.
        SystemManager.shared().getContainerManager().saveContainer(selectedContainer, new Callback() {
            @Override
            public void onSuccess() {
                runOnUi(() -> {
                    hideProgress();
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                });
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.e("Saving the container failed", throwable);
                runOnUi(() -> {
                    hideProgress();
                    showToast(R.string.instrument_details_save_failed);
                });
            }
        });
    }

    private void runOnUi(Runnable action) {
        // getActivity is null once the fragment is detached, so the action is dropped then.
        if (getActivity() != null) {
            getActivity().runOnUiThread(action);
        }
    }

    public Container getSelectedContainer() {
        return selectedContainer;
    }

    /**
     * The metadata key of a field, before upper-casing: its name with blanks as underscores.
     */
    public String formatMetadataKeyName(String fieldName) {
        // Runs of whitespace collapse into one underscore: "  Tank   A " gives "Tank_A".
        return fieldName.trim().replaceAll("\\s+", "_");
    }

    public void setInstrumentNameNextKeyAction(Runnable action) {
        instrumentNameNextKeyAction = action;
    }

    public void closeTypePicker() {
        dismissPopup();
    }

    /**
     * Only the settings page has settings that depend on the brand.
     */
    public void refreshSettings() {
    }

    @Override
    public void onDialogCancel() {

    }
}
