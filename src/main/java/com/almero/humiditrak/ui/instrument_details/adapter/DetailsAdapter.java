/*
 * Shows one editable row per metadata field of a container, using the field list of a branding
 * metadata type with its capacity fields removed. Each row's type comes from the field's type
 * string, and that type picks both the layout and the holder class. Binding a row fills its value
 * from the metadata JSON and records the field-to-view pair in a shared map. Validation, the
 * missing-field report, the brand wheel and the custom brand dialog all read or write that map.
 * Brand rows open a wheel popup, and date rows open a date picker that writes the PURCHASE key.
 * Until init or updateData fills metadataFields, the list has no rows.
 */
package com.almero.humiditrak.ui.instrument_details.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrovo.Container;
import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingFeature;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataBrandField;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataType;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataTypeField;
import com.almero.humiditrak.ui.custom.BSKerningTextView;
import com.almero.humiditrak.ui.custom.BSUnderline;
import com.almero.humiditrak.ui.instrument_details.BaseInstrumentDetailsFragment;
import com.almero.humiditrak.ui.instrument_details.InstrumentDetailsBrandingConfiguration;
import com.almero.humiditrak.ui.instrument_settings.BaseInstrumentDetailsSettingsActivity;
import com.almero.humiditrak.ui.link_sensor.ILinkSensorPresenter;
import com.almero.humiditrak.utils.DoneOnEditorActionListener;
import com.almero.humiditrak.utils.KeyBoardUtil;
import com.almero.humiditrak.utils.PopupWheelHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.ViewHolder> {
    /**
     * Fraction assigned to the custom brand dialog window's vertical margin; it is set only after
     * the dialog is shown.
     */
    private static final float DIALOG_VERTICAL_MARGIN = -0.05f;
    /**
     * Decides whether the constructor calls init, and whether init takes the container from the
     * selected container or from the sensor-linking presenter.
     */
    private boolean mIsSettingsPage;
    /**
     * Built on the first brand click and reused afterwards, so brandData and the wheel adapter are
     * set up only once.
     */
    private PopupWindow brandPopWindow;
    private BaseInstrumentDetailsFragment fragment;
    private Activity context;
    /**
     * container is the one whose metadata is edited and is assigned in init; selectedContainer is
     * captured from the fragment at construction.
     */
    private Container container, selectedContainer;
    /**
     * JSON that rows read their starting values from and that addField writes to. It is the
     * container's object when there is a container, otherwise a new empty object.
     */
    private JSONObject metadata;
    private BrandingFeatureContainerMetadataType brandingFeature;
    /**
     * Holds, for each bound field, the view showing its value. It is filled in ViewHolder.bind and
     * read by validation, the missing-field text, clearData and the brand setters. Because it is
     * keyed by field, rebinding a row for the same field replaces the stored view.
     */
    private HashMap<BrandingFeatureContainerMetadataTypeField, TextView> metadataTypeFieldStringMap = new HashMap<BrandingFeatureContainerMetadataTypeField, TextView>();
    /**
     * Rows in display order: the metadata type's fields, minus the capacity ones.
     */
    private List<BrandingFeatureContainerMetadataTypeField> metadataFields = new ArrayList<>();
    private String keyNameSuffix = null;
    /**
     * Wheel entries: brand names sorted, followed by the custom/other entry as the last item. The
     * wheel's current index points into this list.
     */
    private List<String> brandData = new ArrayList<String>();
    private InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration;
    private WheelView ctm_wv_data;
    private ILinkSensorPresenter sensorLinkerPresenter;
    /**
     * Value views whose focus means the keyboard should stay open when another field loses focus.
     * Each holder constructor appends its view, and nothing is ever removed.
     */
    private List<View> needOpenedKeyboardViews = new ArrayList<>();

    /**
     * Indexed by view type: 0 selection, 1 string, 2 number, 3 date, 4 brand.
     */
    private int[] layoutsIds = {R.layout.activity_instrument_details_field_selection, R.layout.activity_instrument_details_field_edit,
            R.layout.activity_instrument_details_field_edit, R.layout.activity_instrument_details_field_text, R.layout.activity_instrument_details_field_text};

    private int[] layoutsIdsHumiditrak = {R.layout.activity_instrument_details_field_selection, R.layout.activity_instrument_details_field_edit,
            R.layout.activity_instrument_details_field_edit, R.layout.activity_instrument_details_field_text, R.layout.activity_instrument_details_field_edit_autocomplete};
    /**
     * Content descriptions for number and string rows, keyed by field name. Names that are not
     * listed get a null description.
     */
    private Map<String, String> fieldToAccessibilityId = new HashMap<String, String>() {{
        put("Guitar Name", "details_containerName");
        put("Serial Number", "details_serialNumber");
        put("Model", "details_model");
        put("Year", "details_year");
    }};

    /**
     * On the settings page init runs here. Otherwise the caller has to call init itself, after
     * setSensorLinker if the linking container should be used. context is the fragment's activity
     * at the moment of construction.
     */
    public DetailsAdapter(BaseInstrumentDetailsFragment fragment, boolean isSettingsPage,
                          BrandingFeatureContainerMetadataType brandingFeature,
                          InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration) {
        this.fragment = fragment;
        this.context = fragment.getActivity();
        this.mIsSettingsPage = isSettingsPage;
        this.instrumentDetailsBrandingConfiguration = instrumentDetailsBrandingConfiguration;
        this.brandingFeature = brandingFeature;
        this.selectedContainer = fragment.getSelectedContainer();
        if (mIsSettingsPage) {
            init();
        }
    }

    /**
     * Rebuilds metadataFields, dropping any field named "capacity" or "capacity (oz)" in any
     * letter case. For example, fields Name, Capacity (oz), Year become the rows Name, Year.
     */
    private void configureListByFlavor(BrandingFeatureContainerMetadataType brandingFeature) {
        metadataFields.clear();
        // hide capacity fields
        for (BrandingFeatureContainerMetadataTypeField field : brandingFeature.metadataFields) {
            if (!field.fieldName.equalsIgnoreCase("capacity (oz)") && !field.fieldName.equalsIgnoreCase("capacity")) {
                metadataFields.add(field);
            }
        }

        if (container != null) {
            keyNameSuffix = container.getContainerType();
        }
    }

    private View createView(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
    }

    /**
     * Called only once, because the popup is created once and brandData is never cleared. The
     * custom entry is added after sorting so it stays last. For example, brands "Zeta" and "Alpha"
     * give ["Alpha", "Zeta", custom].
     */
    private void initBrandPopup(View v) {
        for (BrandingFeatureContainerMetadataBrandField brand : instrumentDetailsBrandingConfiguration.getBrands()) {
            brandData.add(brand.brandName);
        }
        Collections.sort(brandData);
        brandData.add(context.getString(R.string.brand_custom_other));
        brandPopWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        brandPopWindow.setOutsideTouchable(true);
        brandPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvDone = (TextView) v.findViewById(R.id.tv_done);
        ctm_wv_data = (WheelView) v.findViewById(R.id.ctm_wv_data);
        tvCancel.setOnClickListener(v1 -> PopupWheelHelper.dismissPopup(fragment.sv_addnew, brandPopWindow));

        // Done reads the wheel's current index. The custom entry opens the text dialog and leaves
        // previousText empty. Any other entry is written into every brand field's view, with the
        // old text remembered for refreshUiIfNeed.
        tvDone.setOnClickListener(v1 -> {
            String selectedBrand = brandData.get(ctm_wv_data.getCurrentItem());
            String previousText = "";
            if (selectedBrand.equalsIgnoreCase(context.getString(R.string.brand_custom_other))) {
                showCustomBrandDialog();
            } else {
                for (BrandingFeatureContainerMetadataTypeField field : metadataFields) {
                    if (field.fieldType.equalsIgnoreCase("brand")) {
                        // The map lookup assumes the brand row has already been bound, which is
                        // true whenever this popup is open, since only that row opens it.
                        previousText = metadataTypeFieldStringMap.get(field).getText().toString();
                        metadataTypeFieldStringMap.get(field).setText(selectedBrand);
                    }
                }
            }
            refreshUiIfNeed(previousText, selectedBrand);
            PopupWheelHelper.dismissPopup(fragment.sv_addnew, brandPopWindow);
            // Moves focus to a field whose fieldOrder is 1. HashMap iteration order decides which
            // one wins if several share that order.
            for (BrandingFeatureContainerMetadataTypeField field : metadataTypeFieldStringMap.keySet()) {
                if (field.fieldOrder == 1 && metadataTypeFieldStringMap.get(field) != null) {
                    metadataTypeFieldStringMap.get(field).requestFocus();
                    break;
                }
            }
        });

        // The adapter reads brandData live, so its count and texts always match the list that Done
        // indexes into.
        AbstractWheelTextAdapter adapter = new AbstractWheelTextAdapter(getContext()) {

            @Override
            protected CharSequence getItemText(int index) {
                return brandData.get(index);
            }

            @Override
            public int getItemsCount() {
                return brandData.size();
            }
        };
        ctm_wv_data.setViewAdapter(adapter);
    }

    private void onBrandFieldClick(TextView textView) {
        showPopupWheelBrand(textView);
    }

    /**
     * Starts the picker at today's date. If the field holds a value other than the add_date
     * placeholder, it parses that value as month/day/year. For example, "3/14/2021" gives month
     * index 2, day 14, year 2021.
     */
    private void onDateFieldClick(TextView textView) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if (!TextUtils.isEmpty(textView.getText().toString()) && !getContext().getString(R.string.add_date).equals(textView.getText().toString())) {
            String[] valueSplit = textView.getText().toString().split("/");
            day = Integer.parseInt(valueSplit[1]);
            month = Integer.parseInt(valueSplit[0]) - 1;
            year = Integer.parseInt(valueSplit[2]);
        }

        // The listener is null because the positive button below reads the picker directly.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), null, year, month, day);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.ok), (dialog, which) -> {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            // Builds month/day/year without zero padding. The picker's month is 0-based, hence the
            // +1, so March 5 2021 becomes "3/5/2021".
            String date = datePicker.getYear() + "";
            date = (datePicker.getMonth() + 1) + "/" + datePicker.getDayOfMonth() + "/" + date;
            textView.setText(date);
            // The date is stored under PURCHASE in the container metadata. An empty object is
            // created when the container has none, and setMetadata is called so the container
            // holds the updated object. With no container, it goes into the loaded metadata.
            JSONObject metaObj = container != null ? container.getMetadata() : metadata;
            try {
                if (metaObj == null) {
                    metaObj = new JSONObject();
                }
                metaObj.put("PURCHASE", date);
                if (container != null) {
                    container.setMetadata(metaObj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel), (dialog, which) -> {
        });
        datePickerDialog.show();
    }

    /**
     * Scans the "containerBrands" features and refreshes the fragment's settings once if either
     * the old or the new brand matches, ignoring case, a brand whose default order is not
     * editable. For example, switching away from such a brand triggers a refresh.
     */
    private void refreshUiIfNeed(String previousText, String newBrand) {
        for (BrandingFeature brandingFeature : instrumentDetailsBrandingConfiguration.getBrandingFeatures().get("containerBrands")) {
            if (!(brandingFeature instanceof BrandingFeatureContainerMetadataBrandField)) {
                continue;
            }
            BrandingFeatureContainerMetadataBrandField metadataBrandField = (BrandingFeatureContainerMetadataBrandField) brandingFeature;
            if ((newBrand.equalsIgnoreCase(metadataBrandField.brandName) || previousText.equalsIgnoreCase(metadataBrandField.brandName))
                    && !metadataBrandField.isDefaultOrderEditable) {
                fragment.refreshSettings();
                break;
            }
        }
    }

    private void requestFocus(final View view) {
        context.getCurrentFocus().clearFocus();
        if (view.requestFocus()) {
            context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Preselects the wheel row whose text equals the field's current text; indexOf gives -1 when
     * no entry matches, for example an empty field or a custom brand.
     */
    private void showCurrentPopWindow(List<String> datas, PopupWindow popWindow, String currentValue) {
        int position = datas.indexOf(currentValue);
        ctm_wv_data.setCurrentItem(position);
        PopupWheelHelper.showPopupWheel(context, fragment.sv_addnew, popWindow);
    }

    private void showPopupWheelBrand(View v) {
        // The popup view is inflated with no parent, and initBrandPopup fills brandData on this
        // first call only.
        if (brandPopWindow == null) {
            View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_wheelview, null);
            brandPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            initBrandPopup(view);
        }
        showCurrentPopWindow(brandData, brandPopWindow, ((TextView) v).getText().toString());
    }

    /**
     * Writes into metadata only, so it does nothing before init has set metadata.
     */
    public void addField(String name, String value, BrandingFeatureContainerMetadataType brandingFeature) {
        try {
            if (metadata != null) {
                metadata.put(name, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks every registered value view; any text watchers on those views run for each change.
     */
    public void clearData() {
        for (BrandingFeatureContainerMetadataTypeField field : this.getMetadataTypeFieldStringMap().keySet()) {
            this.getMetadataTypeFieldStringMap().get(field).setText("");
        }
    }

    /**
     * Forgets all registered views, so validateFields returns true and getMissingFields returns an
     * empty string until rows bind again.
     */
    public void clearFields() {
        metadataTypeFieldStringMap.clear();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return metadataFields.size();
    }

    /**
     * The returned index selects the layout and holder in onCreateViewHolder; any other field type
     * gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        BrandingFeatureContainerMetadataTypeField field = metadataFields.get(position);
        if (field.fieldType.equalsIgnoreCase("selection")) {
            return 0;
        } else if (field.fieldType.equalsIgnoreCase("string")) {
            return 1;
        } else if (field.fieldType.equalsIgnoreCase("number")) {
            return 2;
        } else if (field.fieldType.equalsIgnoreCase("date")) {
            return 3;
        } else if (field.fieldType.equalsIgnoreCase("brand")) {
            return 4;
        }
        return -1;
    }

    public HashMap<BrandingFeatureContainerMetadataTypeField, TextView> getMetadataTypeFieldStringMap() {
        return metadataTypeFieldStringMap;
    }

    /**
     * Adds one line per required field whose view is empty, for example "Model is empty\n". The
     * order follows HashMap iteration, and the result is an empty string when nothing is missing.
     */
    public String getMissingFields() {
        String missingFields = "";
        for (BrandingFeatureContainerMetadataTypeField field : metadataTypeFieldStringMap.keySet()) {
            if (field.required && (metadataTypeFieldStringMap.get(field).getText().toString().isEmpty() || metadataTypeFieldStringMap.get(field).getText().toString().equals(""))) {
                missingFields = missingFields.concat(field.fieldName).concat(" is empty\n");
            }
        }
        return missingFields;
    }

    /**
     * Outside the settings page with a presenter set, the linking container is used. Otherwise the
     * selected container is used if present, and a null selection leaves container unchanged. The
     * field list is rebuilt from the constructor's branding type.
     */
    public void init() {
        if (!mIsSettingsPage && sensorLinkerPresenter != null) {
            container = sensorLinkerPresenter.getLinkingContainer();
        } else {
            if (selectedContainer != null) {
                container = selectedContainer;
            }
        }
        metadata = container != null ? container.getMetadata() : new JSONObject();
        configureListByFlavor(brandingFeature);
    }

    public void setSensorLinker(ILinkSensorPresenter presenter) {
        sensorLinkerPresenter = presenter;
    }

    /**
     * Ok writes the typed text into every brand field's view. Unlike the wheel's Done, it does not
     * call refreshUiIfNeed.
     */
    public void showCustomBrandDialog() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = context.getLayoutInflater();
        View customView = inflater.inflate(R.layout.custom_brand_dialog, null);
        builder.setView(customView);
        final EditText edittext = (EditText) customView.findViewById(R.id.edit1);

        builder.setTitle("Input custom brand");

        builder.setPositiveButton("Ok", (dialog, which) -> {
            for (BrandingFeatureContainerMetadataTypeField field : metadataFields) {
                if (field.fieldType.equalsIgnoreCase("brand")) {
                    metadataTypeFieldStringMap.get(field).setText(edittext.getText().toString());
                }
            }
        }).setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        Dialog dialog = builder.create();
        dialog.show();

        // The window attribute is changed only after show, once the dialog's window exists.
        dialog.getWindow().
                getAttributes().verticalMargin = DIALOG_VERTICAL_MARGIN;

        KeyBoardUtil.showDialogKeyboard(edittext, dialog);
    }

    /**
     * Rebuilds the field list from the new type and redraws every row.
     */
    public void updateData(BrandingFeatureContainerMetadataType brandingFeature) {
        configureListByFlavor(brandingFeature);
        notifyDataSetChanged();
    }

    /**
     * Returns false as soon as a required field's registered view has empty text. Fields whose
     * rows have never been bound are not in the map, so they are not checked.
     */
    public boolean validateFields() {
        for (BrandingFeatureContainerMetadataTypeField field : metadataTypeFieldStringMap.keySet()) {
            if (!field.required) {
                continue;
            }
            if (TextUtils.isEmpty(metadataTypeFieldStringMap.get(field).getText().toString())) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(metadataFields.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType indexes layoutsIds, and the chosen layout id is also stored as the view's tag.
        // An unknown field type (-1) takes the string row's layout, as it takes its holder below.
        int layoutId = layoutsIds[viewType < 0 ? 1 : viewType];
        View v = createView(parent, layoutId);
        v.setTag(layoutId);
        if (viewType == 0) {
            return new ViewHolderSelection(v);//selection
        }
        if (viewType == 1) {
            return new ViewHolderString(v);//string
        }
        if (viewType == 2) {
            return new ViewHolderNumber(v);//number
        }
        if (viewType == 3) {
            return new ViewHolderDate(v);//date
        }
        if (viewType == 4) {
            return new ViewHolderBrand(v);//brand
        }
        return new ViewHolderString(v);
    }

    /**
     * Base holder for every row type. The bound views are nullable because each layout contains
     * only some of them. currentView prefers the plain text view over the edit text, and it is the
     * view that receives the stored value.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {
        String metadataKeyName = "";
        @BindView(R.id.et_field_text_value)
        @Nullable
        EditText et_field_text_value;
        @BindView(R.id.tv_field_autocomplete_value)
        @Nullable
        AutoCompleteTextView tv_field_autocomplete_value;
        @BindView(R.id.tv_field_text_value)
        @Nullable
        TextView tv_field_text_value;
        @BindView(R.id.tv_field_text_label)
        @Nullable
        TextView tv_field_text_label;
        @BindView(R.id.tv_required_indicator)
        @Nullable
        BSKerningTextView tv_required_indicator;
        private TextView currentView;
        /**
         * On losing focus, it re-evaluates the done button and hides the keyboard unless another
         * tracked field now has focus. On gaining focus, it closes the fragment's type picker.
         */
        protected View.OnFocusChangeListener validateFieldsOnFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    View doneButton = fragment.getView().findViewById(R.id.btn_done);
                    if (doneButton != null) {
                        doneButton.setEnabled(validateFields());
                    }
                    if (needToCloseKeyboard()) {
                        KeyBoardUtil.hideSoftInput(v.getContext(), v.getWindowToken());
                    }
                } else {
                    fragment.closeTypePicker();
                }
            }
        };

        /**
         * Each text change re-evaluates the done button and, when hosted by the settings activity,
         * reports that the settings changed.
         */
        protected TextWatcher validateTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                View doneButton = fragment.getView().findViewById(R.id.btn_done);
                doneButton.setEnabled(validateFields());
                if (fragment.getActivity() != null && fragment.getActivity() instanceof BaseInstrumentDetailsSettingsActivity) {
                    ((BaseInstrumentDetailsSettingsActivity) fragment.getActivity()).onSettingsChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (tv_field_text_value != null) {
                currentView = tv_field_text_value;
            } else {
                currentView = et_field_text_value;
            }
        }

        /**
         * Returns true only when none of the tracked keyboard views has focus.
         */
        private boolean needToCloseKeyboard() {
            for (View neededTrackedElement : needOpenedKeyboardViews) {
                if (neededTrackedElement.hasFocus()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * The view is registered in the shared map before validation runs, so this field is
         * already counted when the done button is updated. The metadata key is the
         * fragment-formatted field name in upper case. The value stays empty when the key is
         * missing, null or empty.
         */
        void bind(BrandingFeatureContainerMetadataTypeField field) {
            if (tv_field_text_label != null) {
                tv_field_text_label.setText(field.fieldName);
            }

            if (tv_required_indicator != null){
                instrumentDetailsBrandingConfiguration.getRequiredIndicatorMapper().applyBranding(tv_required_indicator);
                if (field.required){
                    tv_required_indicator.setVisibility(View.VISIBLE);
                }else{
                    tv_required_indicator.setVisibility(View.INVISIBLE);
                }
            }

            // Picks the plain text view first, then the edit text, then the autocomplete view.
            metadataTypeFieldStringMap.put(field, tv_field_text_value != null ? tv_field_text_value : et_field_text_value != null ? et_field_text_value : tv_field_autocomplete_value);
            View doneButton = fragment.getView().findViewById(R.id.btn_done);
            doneButton.setEnabled(validateFields());
            metadataKeyName = fragment.formatMetadataKeyName(field.fieldName).toUpperCase();
            String value = "";
            try {
                if (metadata != null && metadata.has(metadataKeyName) && !metadata.isNull(metadataKeyName) && !TextUtils.isEmpty(metadata.getString(metadataKeyName))) {
                    value = metadata.getString(metadataKeyName);
                }
                if (currentView != null) {
                    currentView.setText(value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Only the last row gets the Done keyboard action.
            if (getAdapterPosition() == metadataFields.size() - 1 && currentView != null) {
                currentView.setImeOptions(EditorInfo.IME_ACTION_DONE);
                currentView.setOnEditorActionListener(new DoneOnEditorActionListener());
            }
            applyBranding(instrumentDetailsBrandingConfiguration);
        }

        /**
         * Each row type applies its own branding mappers; this is called at the end of bind.
         */
        abstract void applyBranding(InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration);
    }

    /**
     * Brand row: tapping the value opens the brand wheel, and its text watcher is attached once at
     * construction instead of on every bind.
     */
    class ViewHolderBrand extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.bs_underline)
        BSUnderline bs_underline;
        @BindView(R.id.ll_field_text)
        RelativeLayout ll_field_text;
        private View.OnFocusChangeListener brandFocusChangedListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (!(v instanceof EditText)) {
                    return;
                }
                JSONObject metaObj = container != null ? container.getMetadata() : metadata;
                if (metaObj == null) {
                    metaObj = new JSONObject();
                }

                if (v.getId() == R.id.tv_field_autocomplete_value) {
                    if (!hasFocus) {
                        try {
                            metaObj.put("BRAND", tv_field_autocomplete_value.getText().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        final NestedScrollView sv = fragment.getView().findViewById(R.id.sv_addnew);
                        if (sv != null) {
                            sv.postDelayed(() -> sv.smoothScrollTo(0, sv.getMaxScrollAmount()), 500);
                        }
                    }
                }
                FancyButton doneButton = fragment.getView().findViewById(R.id.btn_done);
                if (doneButton != null) {
                    doneButton.setEnabled(validateFields());
                }
            }
        };

        ViewHolderBrand(View itemView) {
            super(itemView);
            adjustBrandFocusChange();
        }

        /**
         * Registers with the fragment a next-key action that opens the brand wheel for this row's
         * text view.
         */
        private void adjustBrandFocusChange() {
            fragment.setInstrumentNameNextKeyAction(() -> onBrandFieldClick(tv_field_text_value));
            if (tv_field_text_value != null) {
                tv_field_text_value.addTextChangedListener(validateTextWatcher);
            }
        }

        @Override
        void applyBranding(InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration) {
            instrumentDetailsBrandingConfiguration.getSeparatorMapper().applyBranding(bs_underline);
            instrumentDetailsBrandingConfiguration.getRelativeCellMapper().applyBranding(ll_field_text);
            instrumentDetailsBrandingConfiguration.getCellLabelMapper().applyBranding(tv_field_text_label);
            instrumentDetailsBrandingConfiguration.getCellBrandTextViewMapper().applyBranding(tv_field_autocomplete_value);
        }

        @Override
        void bind(BrandingFeatureContainerMetadataTypeField field) {
            super.bind(field);
            if (tv_field_text_value != null) {
                tv_field_text_value.setHint(field.placeholder);
                tv_field_text_value.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            // Tags the view "brand" before opening the wheel.
            tv_field_text_value.setTag("brand");
            onBrandFieldClick(tv_field_text_value);
        }
    }

    /**
     * Date row: the value view is tracked for keyboard focus, and a tap opens the date picker.
     */
    class ViewHolderDate extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.bs_underline)
        BSUnderline bs_underline;
        @BindView(R.id.ll_field_text)
        RelativeLayout ll_field_text;

        ViewHolderDate(View itemView) {
            super(itemView);
            needOpenedKeyboardViews.add(tv_field_text_value);
        }

        @Override
        void applyBranding(InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration) {
            instrumentDetailsBrandingConfiguration.getSeparatorMapper().applyBranding(bs_underline);
            instrumentDetailsBrandingConfiguration.getRelativeCellMapper().applyBranding(ll_field_text);
            instrumentDetailsBrandingConfiguration.getCellLabelMapper().applyBranding(tv_field_text_label);
            instrumentDetailsBrandingConfiguration.getCellValueTextMapper().applyBranding(tv_field_text_value);
        }

        @Override
        void bind(BrandingFeatureContainerMetadataTypeField field) {
            super.bind(field);
            if (tv_field_text_value != null) {
                // The hint is set in a posted runnable, so it is applied after the current UI work
                // instead of during bind.
                tv_field_text_value.post(() -> tv_field_text_value.setHint(field.placeholder));
                tv_field_text_value.setOnClickListener(this);
                tv_field_text_value.setOnFocusChangeListener(validateFieldsOnFocusChangeListener);
                tv_field_text_value.addTextChangedListener(validateTextWatcher);
            }

        }

        @Override
        public void onClick(View v) {
            onDateFieldClick(tv_field_text_value);
        }
    }

    /**
     * Number row: single-line numeric input, with the accessibility description taken from the
     * field name.
     */
    class ViewHolderNumber extends ViewHolder {

        @BindView(R.id.bs_underline)
        BSUnderline bs_underline;
        @BindView(R.id.ll_field_text)
        RelativeLayout ll_field_text;

        ViewHolderNumber(View itemView) {
            super(itemView);
            needOpenedKeyboardViews.add(et_field_text_value);
        }

        private void setAccessibilityId() {
            if (et_field_text_value == null) {
                return;
            }

            // Looks up the field at this holder's current adapter position, so it must run after
            // the holder is bound to a position.
            String accessId = fieldToAccessibilityId.get(metadataFields
                    .get(this.getAdapterPosition()).fieldName);
            et_field_text_value.setContentDescription(accessId);
        }

        @Override
        void applyBranding(InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration) {
            instrumentDetailsBrandingConfiguration.getSeparatorMapper().applyBranding(bs_underline);
            instrumentDetailsBrandingConfiguration.getRelativeCellMapper().applyBranding(ll_field_text);
            instrumentDetailsBrandingConfiguration.getCellLabelMapper().applyBranding(tv_field_text_label);
            instrumentDetailsBrandingConfiguration.getCellValueMapper().applyBranding(et_field_text_value);
        }

        @Override
        void bind(BrandingFeatureContainerMetadataTypeField field) {
            super.bind(field);
            if (et_field_text_value != null) {
                setAccessibilityId();
                et_field_text_value.setSingleLine();
                et_field_text_value.setHint(field.placeholder);
                et_field_text_value.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_field_text_value.setOnFocusChangeListener(validateFieldsOnFocusChangeListener);
                et_field_text_value.addTextChangedListener(validateTextWatcher);
            }
        }
    }

    /**
     * String row: single-line text input with the same accessibility lookup as the number row.
     */
    class ViewHolderString extends ViewHolder {

        @BindView(R.id.bs_underline)
        BSUnderline bs_underline;
        @BindView(R.id.ll_field_text)
        RelativeLayout ll_field_text;
        @BindView(R.id.tv_required_indicator)
        BSKerningTextView tv_required_indicator;

        ViewHolderString(View itemView) {
            super(itemView);
            needOpenedKeyboardViews.add(et_field_text_value);
        }

        private void setAccessibilityId() {
            if (et_field_text_value == null) {
                return;
            }

            // Uses the adapter position, so it relies on bind having attached the holder to a row.
            String accessId = fieldToAccessibilityId.get(metadataFields
                    .get(this.getAdapterPosition()).fieldName);
            et_field_text_value.setContentDescription(accessId);
        }

        @Override
        void applyBranding(InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration) {
            instrumentDetailsBrandingConfiguration.getSeparatorMapper().applyBranding(bs_underline);
            instrumentDetailsBrandingConfiguration.getRelativeCellMapper().applyBranding(ll_field_text);
            instrumentDetailsBrandingConfiguration.getCellLabelMapper().applyBranding(tv_field_text_label);
            instrumentDetailsBrandingConfiguration.getCellValueMapper().applyBranding(et_field_text_value);
        }

        @Override
        void bind(BrandingFeatureContainerMetadataTypeField field) {
            super.bind(field);
            if (et_field_text_value != null) {
                setAccessibilityId();
                et_field_text_value.setSingleLine();
                et_field_text_value.setHint(field.placeholder);
                et_field_text_value.setOnFocusChangeListener(validateFieldsOnFocusChangeListener);
                et_field_text_value.addTextChangedListener(validateTextWatcher);
            }
        }
    }

    /**
     * Selection row: it brands only the separator, cell and value, not the label, and it attaches
     * the shared focus listener and text watcher on bind.
     */
    class ViewHolderSelection extends ViewHolder {

        @BindView(R.id.bs_underline)
        BSUnderline bs_underline;
        @BindView(R.id.ll_field_text)
        RelativeLayout ll_field_text;

        ViewHolderSelection(View itemView) {
            super(itemView);
            needOpenedKeyboardViews.add(et_field_text_value);
        }

        @Override
        void applyBranding(InstrumentDetailsBrandingConfiguration instrumentDetailsBrandingConfiguration) {
            instrumentDetailsBrandingConfiguration.getSeparatorMapper().applyBranding(bs_underline);
            instrumentDetailsBrandingConfiguration.getRelativeCellMapper().applyBranding(ll_field_text);
            instrumentDetailsBrandingConfiguration.getCellValueMapper().applyBranding(et_field_text_value);
        }

        @Override
        void bind(BrandingFeatureContainerMetadataTypeField field) {
            super.bind(field);
            if (et_field_text_value != null) {
                et_field_text_value.setHint(field.placeholder);
                et_field_text_value.setOnFocusChangeListener(validateFieldsOnFocusChangeListener);
                et_field_text_value.addTextChangedListener(validateTextWatcher);
            }
        }
    }
}
