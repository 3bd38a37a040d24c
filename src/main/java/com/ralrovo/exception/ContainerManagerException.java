/*
 * Groups container-manager failures; its one subclass, Unknown, wraps the cause and fills the
 * inherited description, message and recovery suggestion with generic texts.
 */
package com.ralrovo.exception;

public class ContainerManagerException extends RalrovoException {

    public ContainerManagerException(Throwable cause) {
        super(cause);
    }

    public static class Unknown extends ContainerManagerException {

        public Unknown(Throwable cause) {
            super(cause);
            description = "Unknown container manager Exception.";
            message = "The container request failed.";
            recoverySuggestion = "Try again later";
        }
    }
}
