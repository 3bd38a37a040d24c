// Stand-in for the maker's Bluetooth sensor library (io.ralrovo.sulley), which no registry serves here: editable-settings results.
package io.ralrovo.sulley.routines;

import io.ralrovo.sulley.sensor.Sensor;

public interface Editable {

    interface Listener {
        void didConfirmEditableSettings(Sensor sensor);

        void didFailConfirmEditableSettings(Sensor sensor);
    }
}
