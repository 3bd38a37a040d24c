package com.ralrovo;

/**
 * Supplies app settings to the SDK through {@link Config#setSettingsProvider(SettingsProvider)}.
 */
public interface SettingsProvider {
}
