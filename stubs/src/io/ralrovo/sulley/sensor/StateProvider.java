// Stand-in for the maker's Bluetooth sensor library (io.ralrovo.sulley), which no registry serves here: app foreground state.
package io.ralrovo.sulley.sensor;

public class StateProvider {

    private boolean foreground = true;

    public void toForegroundState() {
        foreground = true;
    }

    public void toBackgroundState() {
        foreground = false;
    }

    public boolean isForeground() {
        return foreground;
    }
}
