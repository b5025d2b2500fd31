// Stand-in for the Bukkit API (not on Maven Central): a FileConfiguration read and written as
// YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    /**
     * A missing file gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration conf = new YamlConfiguration();
        if(file.exists()){
            // A read error throws here; Bukkit logs it and returns the configuration.
            try(Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)){
                Map<?, ?> map = new Yaml().load(reader);
                if(map != null){
                    map.forEach((key, value) -> conf.values.put(String.valueOf(key), value));
                }
            }catch(IOException e){
                throw new UncheckedIOException(e);
            }
        }
        return conf;
    }

    @Override
    protected String saveToString(){
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(values);
    }
}
