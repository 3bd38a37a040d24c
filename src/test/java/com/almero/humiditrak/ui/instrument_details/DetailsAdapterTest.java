package com.almero.humiditrak.ui.instrument_details;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.ui.branding.BrandingFeatureContainerMetadataType;
import com.almero.humiditrak.ui.instrument_details.adapter.DetailsAdapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailsAdapterTest {

    @Test
    public void eachFieldTypeGetsItsRowAndAnUnknownOneAStringRow() throws Exception {
        BrandingFeatureContainerMetadataType type = new BrandingFeatureContainerMetadataType(new JSONObject(
                "{\"typeName\":\"Guitar\",\"typeFields\":[{\"fieldType\":\"selection\",\"fieldName\":\"Finish\"},"
                        + "{\"fieldType\":\"string\",\"fieldName\":\"Model\"},{\"fieldType\":\"number\",\"fieldName\":\"Year\"},"
                        + "{\"fieldType\":\"number\",\"fieldName\":\"Capacity (oz)\"},{\"fieldType\":\"date\",\"fieldName\":\"Purchase Date\"},"
                        + "{\"fieldType\":\"brand\",\"fieldName\":\"Brand\"},{\"fieldType\":\"colour\",\"fieldName\":\"Colour\"}]}"));
        DetailsAdapter adapter = new DetailsAdapter(new BaseInstrumentDetailsFragment(), false, type, null);
        adapter.updateData(type);

        int[] viewTypes = new int[adapter.getItemCount()];
        for (int i = 0; i < viewTypes.length; i++) {
            viewTypes[i] = adapter.getItemViewType(i);
        }
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, -1}, viewTypes);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(((RecyclerView.ViewHolder) adapter.onCreateViewHolder(parent, -1)).itemView.findViewById(R.id.et_field_text_value) instanceof EditText);
        assertTrue(((RecyclerView.ViewHolder) adapter.onCreateViewHolder(parent, 3)).itemView.findViewById(R.id.tv_field_text_value) instanceof TextView);
    }
}
