/*
 * Subclass of SettingMeta that declares no members of its own.
 */
package com.almero.humiditrak.app.utils;

import com.almero.humiditrak.utils.SettingMeta;

public class SpecificSettingMeta extends SettingMeta {
}
