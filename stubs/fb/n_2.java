// Stand-in for the shrunk com.google.gson.Gson (a final class); hands on to the real Gson.
package fb;

import java.lang.reflect.Type;

import com.google.gson.Gson;

public final class n_2 {
    private final Gson gson = new Gson();

    public Object b(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }

    public Object c(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
