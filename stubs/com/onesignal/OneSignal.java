// Stands in for OneSignal 3's OneSignal: the init builder; with no push service here, init registers nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    private static Builder settings;

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /** The settings of the last init, or null before it. */
    public static Builder getSettings() {
        return settings;
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption inFocusDisplayOption = OSInFocusDisplayOption.InAppAlert;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            inFocusDisplayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public OSInFocusDisplayOption getInFocusDisplayOption() {
            return inFocusDisplayOption;
        }

        public boolean getUnsubscribeWhenNotificationsAreDisabled() {
            return unsubscribeWhenNotificationsAreDisabled;
        }

        public void init() {
            settings = this;
        }
    }
}
