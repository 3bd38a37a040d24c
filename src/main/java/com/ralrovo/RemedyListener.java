package com.ralrovo;

/**
 * Handed to the BLE manager through {@link Config#setRemedyListener(RemedyListener)}.
 */
public interface RemedyListener {
}
