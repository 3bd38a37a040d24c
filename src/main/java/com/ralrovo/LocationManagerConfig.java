package com.ralrovo;

/**
 * Options of the proximity service: whether it runs, its notification icon and the activity its notification opens.
 */
public class LocationManagerConfig {

    private Class<?> mainActivityClass;
    private int iconResource;
    private boolean proximityServiceEnabled;

    public void setMainActivityClass(Class<?> mainActivityClass) {
        this.mainActivityClass = mainActivityClass;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public boolean isProximityServiceEnabled() {
        return proximityServiceEnabled;
    }

    public void setProximityServiceEnabled(boolean proximityServiceEnabled) {
        this.proximityServiceEnabled = proximityServiceEnabled;
    }
}
