/*
 * Handles taps on an ad view's buttons by reaching the presenter's controller listener, cast to
 * AdViewListener, and acting on its presenter state. Click type 2 opens the privacy URL from the
 * ad's metadata. Click type 1 reports an "mraidOpen" action, fires the click tracking URLs and the
 * tracking form of the CTA URL, reports "download", then opens the deeplink or CTA URL. Afterwards
 * it reports an "open"/"adClick" event for the placement. The tap is silently ignored when the
 * controller or its listener is null, or for any other click type.
 */
package com.vungle.warren;

import android.content.ActivityNotFoundException;
import android.util.Log;
import android.view.View;

import com.vungle.warren.model.AdModel;
import com.vungle.warren.model.Placement;

import contract.AdContract;
import download.DownloadManager2;
import mraid.AdPresenterState;
import mraid.MraidPresenter;
import mraid.OpenCompleteCallback;
import session.AdRequestSession;
import connection.ui.AdViewListener;

public final class CtaClickListener implements View.OnClickListener {

    public final AdPresenter presenter;

    // 1 opens the call-to-action, 2 opens the privacy page
    public final int clickType;

    public CtaClickListener(AdPresenter presenter, int clickType) {
        this.presenter = presenter;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        AdController adController = this.presenter.controller;
        if (adController != null) {
            AdController.AdListener2 adListener2 = adController.listener;
            if (adListener2 != null) {
                // The listener is assumed to be an AdViewListener; a different AdListener2
                // implementation would fail the cast here.
                AdViewListener viewListener = (AdViewListener) adListener2;
                int type = this.clickType;
                if (type != 1) {
                    if (type == 2) {
                        AdPresenterState adPresenterState = viewListener.state;
                        String str = adPresenterState.adModel.metadata.get("VUNGLE_PRIVACY_URL");
                        // The privacy page is opened with no deeplink and no completion callback,
                        // only a session tied to the event listener and placement.
                        adPresenterState.linkOpener.open(null, str, new AdRequestSession(adPresenterState.eventListener, adPresenterState.placement), null);
                        return;
                    }
                    return;
                }
                AdPresenterState adPresenterState2 = viewListener.state;
                DownloadManager2 downloadManager2 = adPresenterState2.downloadManager;
                AdModel adModel = adPresenterState2.adModel;
                // Reported before tracking, so the action is recorded even if a later step throws
                // ActivityNotFoundException.
                adPresenterState2.reportAction("mraidOpen", "");
                try {
                    downloadManager2.trackUrls(adModel.getTrackingUrls("clickUrl"));
                    // getCtaUrl(true) is sent to tracking, while getCtaUrl(false) below is the URL
                    // actually opened.
                    downloadManager2.trackUrls(new String[]{adModel.getCtaUrl(true)});
                    adPresenterState2.reportAction("download", null);
                    String ctaUrl = adModel.getCtaUrl(false);
                    String deeplinkUrl = adModel.deeplinkUrl;
                    Placement placement = adPresenterState2.placement;
                    // The link is opened only if at least one of deeplink or CTA URL is non-empty;
                    // with both missing, the error is logged but the adClick event below is still
                    // reported.
                    if ((deeplinkUrl == null || deeplinkUrl.isEmpty()) && (ctaUrl == null || ctaUrl.isEmpty())) {
                        Log.e("l", "CTA destination URL is not configured properly");
                    } else {
                        adPresenterState2.linkOpener.open(deeplinkUrl, ctaUrl, new AdRequestSession(adPresenterState2.eventListener, placement), new OpenCompleteCallback(adPresenterState2));
                    }
                    AdContract.EventListener eventListener = adPresenterState2.eventListener;
                    if (eventListener != null) {
                        ((AdEventHandler) eventListener).reportEvent("open", "adClick", placement.id);
                    }
                } catch (ActivityNotFoundException e) {
                    // An ActivityNotFoundException from opening the link skips the remaining
                    // steps, including the adClick event, and is only logged.
                    Log.e("l", "Unable to find destination activity");
                    VungleLogger.error(MraidPresenter.class.getSimpleName() + "#download", "Download - Activity Not Found");
                }
            }
        }
    }
}
