/*
 * Supplies the current language code and time zone ID.
 */
package locale;

public interface LocaleInfo {
    String getLanguage2();

    String getTimeZoneId();
}
