/*
 * Groups cloud-request failures by type. Each nested subclass wraps the cause and fills the
 * description, message and recovery suggestion it inherits from RalrovoException, so callers can
 * tell an unknown failure, an existing account and a missing user apart.
 */
package com.ralrovo.exception;

public class CloudException extends RalrovoException {

    /**
     * Sets none of the texts itself; they are filled only by the nested subclasses.
     */
    public CloudException(Throwable cause) {
        super(cause);
    }

    public static class Unknown extends CloudException {

        public Unknown(Throwable cause) {
            super(cause);
            description = "Unknown cloud Exception.";
            message = "The cloud request failed.";
            recoverySuggestion = "Check the network connection and try again";
        }
    }

    public static class AccountAlreadyExists extends CloudException {

        public AccountAlreadyExists(Throwable cause) {
            super(cause);
            description = "Account already exists cloud Exception.";
            message = "An account with this e-mail already exists.";
            recoverySuggestion = "Log in or reset the password";
        }
    }

    public static class UserNotFound extends CloudException {

        public UserNotFound(Throwable cause) {
            super(cause);
            description = "User not found cloud Exception.";
            message = "No account with this e-mail.";
            recoverySuggestion = "Check the e-mail or sign up";
        }
    }
}
