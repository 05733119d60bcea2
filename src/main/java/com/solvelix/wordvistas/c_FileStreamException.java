/*
 * Exception carrying a message string, which stays empty when the no-argument initialiser is used.
 */
package com.solvelix.wordvistas;

class c_FileStreamException extends ThrowableObject {
    String m_message = "";

    public final c_FileStreamException m_FileStreamException_new(String message) {
        this.m_message = message;
        return this;
    }

    public final c_FileStreamException m_FileStreamException_new2() {
        return this;
    }
}
