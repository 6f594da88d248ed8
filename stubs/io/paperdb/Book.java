// Stand-in for io.paperdb.Book (Paper 2.x, not served by any registry): one book of the key-value store, a folder
// holding one file per key. A file keeps the value's class name with its JSON (Gson); the elements of collections and
// the keys and values of maps keep their own class names, so they read back as the types that were written.
package io.paperdb;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Values are stored as Gson JSON with each class name beside them, unlike the library, which
 * serializes with Kryo. A type Gson can't map, such as one with cyclic references, fails here.
 * Keys are URL-encoded into file names, and each write goes to a .tmp file that is then renamed
 * over the key's file. A collection or map whose class has no public no-argument constructor reads
 * back as an ArrayList, LinkedHashSet or LinkedHashMap, not as its own type.
 */
public class Book {
    private static final Gson GSON = new Gson();
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    boolean isIn(File root) {
        return dir.getParentFile().equals(root);
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key, T defaultValue) {
        File file = file(key);
        if (!file.exists()) {
            return defaultValue;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream json = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                json.write(buffer, 0, n);
            }
            return (T) decode(new JsonParser().parse(json.toString("UTF-8")));
        } catch (IOException | ReflectiveOperationException e) {
            throw new RuntimeException("Couldn't read key " + key, e);
        }
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        dir.mkdirs();
        File tmp = new File(dir, file(key).getName() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            out.write(encode(value).toString().getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write key " + key, e);
        }
        // The new value replaces the old one whole, so a reader never sees a half-written file.
        if (!tmp.renameTo(file(key))) {
            throw new RuntimeException("Couldn't write key " + key);
        }
        return this;
    }

    public synchronized void delete(String key) {
        file(key).delete();
    }

    public synchronized boolean contains(String key) {
        return file(key).exists();
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8") + ".pt");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonElement encode(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject json = new JsonObject();
        json.addProperty("class", value.getClass().getName());
        if (value instanceof Collection || value instanceof Map) {
            JsonArray items = new JsonArray();
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    items.add(encode(entry.getKey()));
                    items.add(encode(entry.getValue()));
                }
            } else {
                for (Object item : (Collection<?>) value) {
                    items.add(encode(item));
                }
            }
            json.add("items", items);
        } else {
            json.add("value", GSON.toJsonTree(value));
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    private static Object decode(JsonElement element) throws ReflectiveOperationException {
        if (element.isJsonNull()) {
            return null;
        }
        JsonObject json = element.getAsJsonObject();
        Class<?> type = Class.forName(json.get("class").getAsString());
        if (!json.has("items")) {
            return GSON.fromJson(json.get("value"), type);
        }
        JsonArray items = json.getAsJsonArray("items");
        Object container = newContainer(type);
        for (int i = 0; i < items.size(); i++) {
            if (container instanceof Map) {
                ((Map<Object, Object>) container).put(decode(items.get(i)), decode(items.get(++i)));
            } else {
                ((Collection<Object>) container).add(decode(items.get(i)));
            }
        }
        return container;
    }

    // Collections without a public no-argument constructor (Arrays.asList, unmodifiable views) come back as the
    // plain kind of their interface.
    private static Object newContainer(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            if (Map.class.isAssignableFrom(type)) {
                return new LinkedHashMap<>();
            }
            return Set.class.isAssignableFrom(type) ? new LinkedHashSet<>() : new ArrayList<>();
        }
    }
}
