/*
 * Implements the dispatcher's request listener by holding an AdController together with the
 * AdRequest2 it concerns.
 */
package com.vungle.warren;

public final class AdRequestCallbackAdapter implements AdRequestDispatcher.AdRequestListener {
    public final AdController controller;
    public final AdRequest2 request;

    public AdRequestCallbackAdapter(AdController controller, AdRequest2 request) {
        this.controller = controller;
        this.request = request;
    }
}
