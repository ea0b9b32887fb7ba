// Stand-in for com.facebook.internal.instrument.InstrumentData (Facebook SDK internals): an ANR
// report (cause, main-thread stack, time in seconds) kept as a JSON file in the app's cache dir
// under "instrument". Newer reports sort first.
package com.facebook.internal.instrument;

import com.facebook.FacebookSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class InstrumentData implements Comparable<InstrumentData> {
    private final File file;
    private final String cause;
    private final String stackTrace;
    private final Long timestamp;

    private InstrumentData(File file, String cause, String stackTrace, Long timestamp) {
        this.file = file;
        this.cause = cause;
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
    }

    public boolean isValid() {
        return cause != null && stackTrace != null && timestamp != null;
    }

    public void save() {
        if (!isValid()) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public void clear() {
        file.delete();
    }

    @Override
    public int compareTo(InstrumentData other) {
        if (timestamp == null) {
            return -1;
        }
        if (other.timestamp == null) {
            return 1;
        }
        return other.timestamp.compareTo(timestamp);
    }

    @Override
    public String toString() {
        // Only the reason, call stack and timestamp are written, while the SDK's ANR report also
        // carries a type and app and device fields.
        JSONObject json = new JSONObject();
        try {
            json.put("reason", cause);
            json.put("callstack", stackTrace);
            json.put("timestamp", timestamp);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData build(String cause, String stackTrace) {
            long timestamp = System.currentTimeMillis() / 1000;
            File dir = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
            return new InstrumentData(new File(dir, "anr_log_" + timestamp + ".json"), cause, stackTrace, timestamp);
        }

        public static InstrumentData load(File file) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                return new InstrumentData(file, json.optString("reason", null), json.optString("callstack", null),
                        json.has("timestamp") ? json.getLong("timestamp") : null);
            } catch (IOException | JSONException e) {
                return new InstrumentData(file, null, null, null);
            }
        }
    }
}
