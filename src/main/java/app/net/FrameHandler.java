/*
 * Receives connection events one call each: data frames, headers, ping and reset values, settings,
 * and close.
 */
package app.net;

import uo.o_2;

public interface FrameHandler {
    void close();

    void onData(DataFrame dataFrame);

    void onHeaders(o_2 headers);

    void onPing(int value);

    void onReset(int value);

    void onSettings();
}
