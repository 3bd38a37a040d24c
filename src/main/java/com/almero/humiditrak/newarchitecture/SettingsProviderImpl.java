package com.almero.humiditrak.newarchitecture;

import com.ralrovo.SettingsProvider;

/**
 * The app settings handed to the SDK; the SDK reads none of them yet.
 */
public class SettingsProviderImpl implements SettingsProvider {
}
