/*
 * Base type for container samples: each carries a date and a Source, plus per-type readings.
 * Subclasses without a constructor get their fields from Gson by the serialized names. SyncManager
 * appends them to a container's Tag and pages on getDate(), and DefaultDataListener builds
 * environmental samples from sensor readings.
 */
package com.ralrovo;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One sample of a container, as the cloud pages return it or a sensor reports it.
 */
public abstract class DataPoint {

    /**
     * Kept with the date through setDateAndSource; nothing in this class sets it on its own.
     */
    public enum Source {
        BLE,
        CLOUD
    }

    /**
     * SyncManager.after reads this to resume paging one millisecond past the newest cached sample,
     * so a sample kept in a Tag needs a date.
     */
    @SerializedName("date")
    private Date date;

    @SerializedName("source")
    private Source source;

    void setDateAndSource(Date date, Source source) {
        this.date = date;
        this.source = source;
    }

    public Date getDate() {
        return date;
    }

    public Source getSource() {
        return source;
    }

    /**
     * The only subtype with a public constructor; it is also the type uploaded through addEnvData.
     */
    public static class EnvironmentalDataPoint extends DataPoint {

        /** Degrees Celsius. */
        @SerializedName("temperature")
        private float temperature;

        /** Relative humidity in percent. */
        @SerializedName("humidity")
        private float humidity;

        public EnvironmentalDataPoint(Date date, Source source, float temperature, float humidity) {
            setDateAndSource(date, source);
            this.temperature = temperature;
            this.humidity = humidity;
        }

        public float getTemperature() {
            return temperature;
        }

        public float getHumidity() {
            return humidity;
        }
    }

    public static class AccelerometerDataPoint extends DataPoint {

        @SerializedName("gForce")
        private float gForce;

        public float getGForce() {
            return gForce;
        }
    }

    /**
     * Carries only date and source, yet SyncManager still pages on its date and broadcasts when
     * new ones arrive.
     */
    public static class BatteryDataPoint extends DataPoint {
    }

    /**
     * Device.isConnected falls back to this flag when the phone has no live connection to the
     * sensor.
     */
    public static class ConnectionDataPoint extends DataPoint {

        @SerializedName("connected")
        private boolean connected;

        public boolean isConnected() {
            return connected;
        }
    }

    public static class ErrorCodeDataPoint extends DataPoint {
    }

    public static class MovingActivityDataPoint extends DataPoint {

        @SerializedName("moving")
        private boolean moving;

        public boolean isMoving() {
            return moving;
        }
    }
}
