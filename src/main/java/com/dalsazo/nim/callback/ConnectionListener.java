/*
 * Two-method callback told when a connection is made or lost.
 */
package com.dalsazo.nim.callback;

public interface ConnectionListener {
    void onConnect();

    void onDisconnect();
}
