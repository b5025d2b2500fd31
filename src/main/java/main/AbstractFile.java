package main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the plugin data folder, loaded into conf when this is constructed.
 */
public abstract class AbstractFile {
    private File file;
    protected FileConfiguration conf;

    public AbstractFile(Main plugin, String fileName){
        file = new File(plugin.getDataFolder(), fileName);
        // A missing file gives an empty configuration, and save later creates the file.
        conf = YamlConfiguration.loadConfiguration(file);
    }

    public void save(){
        try{
            conf.save(file);
        }catch(IOException ioex){
            // A failed write is only printed. Callers carry on and conf keeps its values.
            ioex.printStackTrace();
        }
    }
}
