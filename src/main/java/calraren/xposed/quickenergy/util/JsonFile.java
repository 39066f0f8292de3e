package calraren.xposed.quickenergy.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.function.Supplier;

/** One JSON object kept in a file: read on first use or when asked to, written back by save(). */
class JsonFile {
    private final Supplier<File> file;
    private JSONObject json;

    JsonFile(Supplier<File> file) {
        this.file = file;
    }

    JSONObject get(boolean reload) {
        if (json == null || reload) {
            try {
                json = new JSONObject(FileUtil.readFromFile(file.get()));
            } catch (JSONException e) {
                json = new JSONObject();
            }
        }
        return json;
    }

    boolean save() {
        return FileUtil.writeToFile(FarmConfig.formatJson(get(false), false), file.get());
    }
}
