// Stand-in for the Bukkit/Spigot server API (see README): only what the plug-in calls.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/** Values read by dotted path ("back.name") through the nested maps of a loaded file. */
public abstract class FileConfiguration {

    protected Map<?, ?> root = Map.of();

    public Object get(String path) {
        Object node = root;
        for (String part : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(part);
        }
        return node;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }
}
