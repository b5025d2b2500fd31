// Stand-in for the Bukkit API (not on Maven Central): the base of a plug-in's main class, and
// its loading from plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    // A main class may call getConfig() in a field initializer, so its folder is known while this
    // constructor runs; a real server hands it over through its class loader.
    private static File loadingFolder;

    private final File dataFolder = loadingFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private FileConfiguration config;

    /**
     * Creates the main class that plugin.yml names, with the data folder pluginsFolder/NAME.
     */
    @SuppressWarnings("unchecked")
    public static JavaPlugin load(Server server, File pluginsFolder) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try(InputStream in = JavaPlugin.class.getResourceAsStream("/plugin.yml")){
            description = new Yaml().load(in);
        }
        loadingFolder = new File(pluginsFolder, (String)description.get("name"));
        JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = server;
        ((Map<String, Map<String, String>>)description.get("commands")).forEach(
                (name, command) -> plugin.commands.put(name, new PluginCommand(name, command.get("usage"))));
        return plugin;
    }

    public void onEnable(){
    }

    public void onDisable(){
    }

    public FileConfiguration getConfig(){
        if(config == null){
            // Unlike Bukkit, the bundled config.yml does not serve as defaults.
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig(){
        try{
            // A write error throws here; Bukkit logs it.
            getConfig().save(new File(dataFolder, "config.yml"));
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The command as plugin.yml declares it, or null for an undeclared name.
     */
    public PluginCommand getCommand(String name){
        return commands.get(name);
    }

    public File getDataFolder(){
        return dataFolder;
    }

    public Server getServer(){
        return server;
    }
}
