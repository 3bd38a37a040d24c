package com.almero.humiditrak.utils;

/**
 * Held by AppContext; the SDK keeps its own storage, so the app needs nothing from it yet.
 */
public class DatabaseUtil {
}
