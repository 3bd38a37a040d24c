package com.ralrovo;

/**
 * Whether sensors stream readings live (Config.setRealtimeMode) or only in their periodic reports.
 */
public enum RealtimeMode {
    REALTIME_MODE_OFF,
    REALTIME_MODE_ON
}
