// Stand-in for the maker's Bluetooth sensor library (io.ralrovo.sulley), which no registry serves here: the sensors "near" the phone.
package io.ralrovo.sulley.sensor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Near sensors come from the system property "sulley.nearby" ("SERIAL:hardwareVersion,...", version 4 if left out)
 * and from {@link #setNear(Sensor...)}.
 */
public final class SensorScanner {

    private static final Map<String, Sensor> near = new LinkedHashMap<>();
    private static boolean propertyRead;
    static Sensor.StateListener stateListener;
    static Sensor.ReadingListener readingListener;

    private SensorScanner() {
    }

    public static synchronized void setNear(Sensor... sensors) {
        readProperty();
        for (Sensor sensor : near.values()) {
            sensor.disconnect();
        }
        near.clear();
        for (Sensor sensor : sensors) {
            near.put(sensor.getSerialNumber(), sensor);
        }
    }

    public static synchronized List<Sensor> getNearbySensors() {
        readProperty();
        return new ArrayList<>(near.values());
    }

    public static synchronized Sensor getSensor(String serialNumber) {
        readProperty();
        return near.get(serialNumber);
    }

    static synchronized boolean isNear(String serialNumber) {
        return getSensor(serialNumber) != null;
    }

    public static void setListeners(Sensor.StateListener state, Sensor.ReadingListener reading) {
        stateListener = state;
        readingListener = reading;
    }

    private static void readProperty() {
        if (propertyRead) {
            return;
        }
        propertyRead = true;
        String value = System.getProperty("sulley.nearby", "");
        for (String entry : value.split(",")) {
            String[] parts = entry.trim().split(":");
            if (!parts[0].isEmpty()) {
                near.put(parts[0], new Sensor(parts[0], parts.length > 1 ? Integer.parseInt(parts[1]) : 4));
            }
        }
    }
}
