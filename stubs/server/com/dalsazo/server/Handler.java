// Replacement backend (stubs/server) standing in for the app's server: see StubServer and the README.
package com.dalsazo.server;

/**
 * One area of the API (the path segment after the company id, or "base"). Returns what goes into
 * the envelope's data; throws ApiException for a failure.
 */
public interface Handler {

    Object handle(String action, Req req);
}
