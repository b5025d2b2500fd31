// Stand-in for the Bukkit API (not on Maven Central): a configuration of plain top-level keys,
// with defaults, saved to a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FileConfiguration {
    final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    protected abstract String saveToString();

    public void addDefault(String path, Object value){
        defaults.put(path, value);
    }

    // The stand-in keeps its one option on the configuration itself.
    public FileConfiguration options(){
        return this;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults){
        this.copyDefaults = copyDefaults;
        return this;
    }

    public String getString(String path){
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    public List<String> getStringList(String path){
        List<String> list = new ArrayList<>();
        // Unlike Bukkit, defaults are not consulted; a missing key gives an empty list.
        if(values.get(path) instanceof List<?> stored){
            for(Object o : stored){
                list.add(String.valueOf(o));
            }
        }
        return list;
    }

    public boolean contains(String path){
        // Stored values only; Bukkit also counts defaults.
        return values.containsKey(path);
    }

    public void set(String path, Object value){
        values.put(path, value);
    }

    /**
     * Writes the values, and with copyDefaults on the defaults that have no value yet, creating
     * missing folders.
     */
    public void save(File file) throws IOException {
        if(copyDefaults){
            defaults.forEach(values::putIfAbsent);
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.writeString(file.toPath(), saveToString(), StandardCharsets.UTF_8);
    }
}
