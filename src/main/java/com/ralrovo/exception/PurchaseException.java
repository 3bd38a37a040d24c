/*
 * Groups purchasing failures; NullVendorException wraps a cause and sets the inherited texts to
 * say that no vendor is set and that the purchasing manager needs one.
 */
package com.ralrovo.exception;

public class PurchaseException extends RalrovoException {

    public PurchaseException(Throwable cause) {
        super(cause);
    }

    public static class NullVendorException extends PurchaseException {

        public NullVendorException(Throwable cause) {
            super(cause);
            description = "Null vendor purchase Exception.";
            message = "No vendor is set.";
            recoverySuggestion = "Build the purchasing manager with a vendor";
        }
    }
}
