package com.ralrovo;

/**
 * The SDK's foreground handle, which AppContext keeps from the application component.
 */
public final class Foreground {
}
