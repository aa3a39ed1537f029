// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * A failed request: the envelope carries this code (never "0") and the message the app shows.
 */
public class ApiException extends RuntimeException {

    /** Any failure without a code of its own. */
    public static final String FAILED = "1";
    public static final String TOKEN_EXPIRED = "100025";
    public static final String LOGGED_OUT = "100029";

    public final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(FAILED, message);
    }
}
