// Stand-in for the maker's Bluetooth sensor library (io.ralrovo.sulley), which no registry serves here: sensor routine options.
package io.ralrovo.sulley.routines;

public class RoutineConfig {

    private boolean beaconModeEnabled;

    public void setBeaconModeEnabled(boolean beaconModeEnabled) {
        this.beaconModeEnabled = beaconModeEnabled;
    }

    public boolean isBeaconModeEnabled() {
        return beaconModeEnabled;
    }
}
