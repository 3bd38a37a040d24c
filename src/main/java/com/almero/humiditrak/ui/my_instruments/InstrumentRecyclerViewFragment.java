/*
 * RecyclerView variant of the instrument list, used when the presenter reports MTA enabled. It
 * turns item taps into container tap actions and supplies the add-sensor flow, which opens the
 * link-sensor screen.
 */
package com.almero.humiditrak.ui.my_instruments;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.Container;
import com.almero.humiditrak.ui.link_sensor.LinkSensorActivity;

public class InstrumentRecyclerViewFragment extends BaseInstrumentRecyclerViewFragment {

    @Override
    public void onItemClicked(RecyclerView parent, int position, View view) {
        // The adapter may return null for a position, for example when the list changes under the
        // tap; such taps are ignored.
        Container container = myInstrumentListAdapter.getItemAtPosition(position);
        if (container != null) {
            onContainerTapAction(container);
        }
    }

    @Override
    protected boolean startSpecificFlow() {
        Intent intent = new Intent(getActivity(), LinkSensorActivity.class);
        intent.putExtra("isAddNewSensor", true);
        startActivity(intent);
        return true;
    }
}
