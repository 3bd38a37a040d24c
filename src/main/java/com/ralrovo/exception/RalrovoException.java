/*
 * Root of the library's exceptions: it carries a description, message and recovery suggestion that
 * subclasses fill in. It also turns a failed HTTP response from either Retrofit or OkHttp into a
 * typed exception, falling back to a default the caller supplies.
 */
package com.ralrovo.exception;

public class RalrovoException extends Exception {

    protected String description;
    protected String message;
    protected String recoverySuggestion;

    public RalrovoException(Throwable cause) {
        // Throwable gets a null message; getMessage below returns the message field instead, which
        // stays null unless a subclass sets it.
        super(null, cause);
    }

    /**
     * Status 401 gives Unauthorized and 422 gives AccountAlreadyExists; any other code, such as
     * 500, returns defaultException unchanged.
     */
    public static RalrovoException createException(retrofit2.Response<?> response, RalrovoException defaultException) {
        if (response.code() == 401) {
            return new Unauthorized(null);
        } else  if (response.raw().code()==422) {
            return new CloudException.AccountAlreadyExists(null);
        } else {
            return defaultException;
        }
    }

    public static RalrovoException createException(okhttp3.Response response, RalrovoException defaultException) {
        if (response.code() == 401) {
            return new Unauthorized(null);
        } else  if (response.code()==422) {
            return new CloudException.AccountAlreadyExists(null);
        } else {
            return defaultException;
        }
    }

    public String getDescription() {
        return description;
    }

    public String getMessage(){
        return message;
    }

    public String getRecoverySuggestion(){
        return recoverySuggestion;
    }

    public static class Unauthorized extends RalrovoException {

        public Unauthorized(Throwable cause) {
            super(cause);
            description = "Unauthorized cloud Exception.";
            message = "Authorization failure.";
            recoverySuggestion = "Try to re-login";
        }
    }
}
