/*
 * Holds per-key date parsing settings (date and time formats, month and day names, time zone,
 * leniency and strictness) and turns a language code into DateFormatSymbols. The static LOCALES
 * table maps each code to either a Locale or a pipe-delimited short-month string. symbolsFor picks
 * a branch by the value's type, and the string branch goes through symbolsFromMonths and
 * parseMonths. Two copying constructors duplicate every setting: one keeps the source key and the
 * other takes a new one.
 */
package com.velmetra.libs.ftp;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

public class DateParserConfig
{
    /**
     * Values are mixed: most codes map to a Locale, but "fr" maps to a String of twelve month
     * abbreviations, so readers must check the type.
     */
    public static final Map LOCALES = new TreeMap();
    private static final String NULL = "";
    /**
     * Final identifier, set once by each constructor.
     */
    public final String key;
    public String dateFormat = null;
    public String timeFormat = null;
    public boolean lenient = true;
    public String monthNames = null;
    public String timeZoneId = null;
    public String dayNames = null;
    public boolean strict = false;

    /**
     * Filled once at class load, so every lookup sees the same fixed set of codes.
     */
    static
    {
        LOCALES.put("en", Locale.ENGLISH);
        LOCALES.put("de", Locale.GERMAN);
        LOCALES.put("it", Locale.ITALIAN);
        Locale spanish =  new Locale("es", NULL, NULL);
        LOCALES.put("es", spanish);
        Locale portu = new Locale("pt", NULL, NULL);
        LOCALES.put("pt", portu);
        Locale dansk = new Locale("da", NULL, NULL);
        LOCALES.put("da", dansk);
        Locale sven = new Locale("sv", NULL, NULL);
        LOCALES.put("sv", sven);
        Locale norsk = new Locale("no", NULL, NULL);
        LOCALES.put("no", norsk);
        Locale dutch = new Locale("nl", NULL, NULL);
        LOCALES.put("nl", dutch);
        Locale romain = new Locale("ro", NULL, NULL);
        LOCALES.put("ro", romain);
        Locale shiik = new Locale("sq", NULL, NULL);
        LOCALES.put("sq", shiik);
        Locale shh = new Locale("sh", NULL, NULL);
        LOCALES.put("sh", shh);
        Locale slov = new Locale("sk", NULL, NULL);
        LOCALES.put("sk", slov);
        Locale slon = new Locale("sl", NULL, NULL);
        LOCALES.put("sl", slon);
        // A String value sends symbolsFor to symbolsFromMonths instead of using locale data.
        LOCALES.put("fr", "jan|fév|mar|avr|mai|jun|jui|aoû|sep|oct|nov|déc");
    }

    /**
     * Copies all settings, including the key, so the copy can be changed without touching the
     * source's fields.
     */
    public DateParserConfig(final DateParserConfig other)
    {
        key = other.key;
        dateFormat = other.dateFormat;
        lenient = other.lenient;
        timeFormat = other.timeFormat;

        strict = other.strict;

        monthNames = other.monthNames;
        dayNames = other.dayNames;
        timeZoneId = other.timeZoneId;
    }

    /**
     * Splits on "|" into a 13-slot array, for example "a|b|...|l" gives slots 0 to 11 filled and
     * slot 12 empty.
     */
    public static String[] parseMonths(final String value)
    {
        StringTokenizer st = new StringTokenizer(value, "|");
        String[] tempMonths = new String[13];
        // StringTokenizer skips empty tokens, so "a||b" counts as two tokens, and any count other
        // than twelve is rejected before filling begins.
        if(12 != st.countTokens())
        {
            throw new IllegalArgumentException("expecting a pipe-delimited string containing 12 tokens");
        }
        int i = 0;
        while (st.hasMoreTokens())
        {
            tempMonths[i] = st.nextToken();
            i++;
        }
        // After the loop i is 12, so this fills the thirteenth slot with an empty string, matching
        // the 13-entry month arrays of DateFormatSymbols.
        tempMonths[i] = "";
        return tempMonths;
    }

    /**
     * Returns locale symbols for a Locale value and custom short months for a String value.
     */
    public static DateFormatSymbols symbolsFor(final String id)
    {
        Object language = LOCALES.get(id);
        if (language != null)
        {
            if (language instanceof Locale)
            {
                Locale loc = (Locale) language;
                return new DateFormatSymbols(loc);
            }
            else if (language instanceof String)
            {
                String locale = (String) language;
                return symbolsFromMonths(locale);
            }
        }
        // Unknown or null ids fall back to US symbols rather than failing.
        return new DateFormatSymbols(Locale.US);
    }

    /**
     * Starts from US symbols and replaces only the short month names; long months and day names
     * stay US English. Bad input throws IllegalArgumentException from parseMonths.
     */
    public static DateFormatSymbols symbolsFromMonths(final String locale)
    {
        String[] tempMonths = parseMonths(locale);
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.US);
        dfs.setShortMonths(tempMonths);
        return dfs;
    }

    public DateParserConfig(final String key)
    {
        this.key = key;
    }

    public boolean isStrict()
    {
        return strict;
    }

    public boolean isLenient()
    {
        return lenient;
    }

    public DateParserConfig(final String key, final String dateFormat, final String timeFormat)
    {
        this(key);
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    public void setDateFormat(final String dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    public String getDateFormat()
    {
        return dateFormat;
    }

    public String getTimeFormat()
    {
        return timeFormat;
    }

    public String getMonthNames()
    {
        return monthNames;
    }

    public String getTimeZoneId()
    {
        return timeZoneId;
    }

    public void setTimeFormat(final String timeFormat)
    {
        this.timeFormat = timeFormat;
    }

    public void setMonthNames(final String monthNames)
    {
        this.monthNames = monthNames;
    }

    public void setTimeZoneId(final String timeZoneId)
    {
        this.timeZoneId = timeZoneId;
    }

    public void setDayNames(final String dayNames)
    {
        this.dayNames = dayNames;
    }

    public String getDayNames()
    {
        return dayNames;
    }

    /**
     * Same field copy as the other copy constructor, except that the caller supplies the key.
     */
    public DateParserConfig(final String key, final DateParserConfig other)
    {
        this.key = key;
        dateFormat = other.dateFormat;
        lenient = other.lenient;
        timeFormat = other.timeFormat;
        strict = other.strict;
        monthNames = other.monthNames;
        dayNames = other.dayNames;
        timeZoneId = other.timeZoneId;
    }

    public String getKey()
    {
        return key;
    }

}
