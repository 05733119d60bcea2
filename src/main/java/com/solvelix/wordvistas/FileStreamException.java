package com.solvelix.wordvistas;

/**
 * Holds only a message string; initEmpty leaves it as an empty string.
 */
class FileStreamException extends ThrowableObject {
    String message = "";

    public final FileStreamException init(String message) {
        this.message = message;
        return this;
    }

    public final FileStreamException initEmpty() {
        return this;
    }
}
