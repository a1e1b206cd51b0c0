/*
 * Implements LocaleInfo from the JVM defaults: the default time zone's ID and the default locale's
 * language code, both read on every call.
 */
package locale;

import java.util.Locale;
import java.util.TimeZone;

public final class DefaultLocaleInfo implements LocaleInfo {

    @Override
    public final String getTimeZoneId() {
        TimeZone tz = TimeZone.getDefault();
        String id = tz.getID();
        return id;
    }

    @Override
    public final String getLanguage2() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        return language;
    }

    public DefaultLocaleInfo() {
    }
}
