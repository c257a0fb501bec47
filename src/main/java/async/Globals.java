package async;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Reads the URL list a result screen was handed. */
public final class Globals {
    private Globals() {
    }

    /**
     * The URLs in {@code urls}: a JSON array of strings, e.g. ["http://a/0.png","http://a/1.png"],
     * or one plain URL.
     */
    public static List<String> parseUrls(String urls) {
        List<String> list = new ArrayList<>();
        String text = urls.trim();
        if (text.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(text);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException("Not a URL list: " + urls, e);
            }
        } else if (!text.isEmpty()) {
            list.add(text);
        }
        return list;
    }
}
