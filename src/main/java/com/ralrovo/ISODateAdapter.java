/*
 * Gson adapter that writes dates as UTC ISO 8601 with milliseconds and reads them with or without
 * milliseconds. Each call builds its own SimpleDateFormat, so no formatter instance is shared
 * between threads. SyncManager also calls serializeToString to build page start parameters.
 */
package com.ralrovo;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes dates as UTC ISO 8601 strings, e.g. "2020-05-01T12:30:00.000Z" (milliseconds optional when read).
 */
public class ISODateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {

    /**
     * Tried in order: "2020-05-01T12:30:00Z" fails the first pattern at the missing '.', then
     * parses with the second.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // The literal 'Z' in the patterns is not read as a zone, so the zone must be set to UTC
        // here for the text to mean UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Always writes milliseconds, e.g. "2020-05-01T12:30:00.000Z".
     */
    public String serializeToString(Date date) {
        return format(PATTERNS[0]).format(date);
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(serializeToString(src));
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        for (String pattern : PATTERNS) {
            try {
                // DateFormat.parse(String) reads from the start and need not use the whole text,
                // so anything after the 'Z' is ignored.
                return format(pattern).parse(json.getAsString());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        // Reached only when both patterns fail; Gson surfaces this as a parse failure of the whole
        // document.
        throw new JsonParseException("Not an ISO date: " + json.getAsString());
    }
}
