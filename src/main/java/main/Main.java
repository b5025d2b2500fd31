/*
 * Plugin entry point. On enable it writes default chat messages into config.yml, registers the
 * three command executors, creates the data folder and the CoordinatesData store, copies the
 * messages into Data's static fields and registers itself for join events. Coordinates are loaded
 * per player on join and written back all together on disable.
 */
package main;

import Commands.CommandAddCoordinate;
import Commands.CommandGetCoordinates;
import Commands.CommandRemoveCoordinate;

import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

import utils.Data;

public class Main extends JavaPlugin implements Listener, TabCompleter {

    private CoordinatesData coordinatesData;

    /**
     * Initialized when the plugin object is constructed, before onEnable runs.
     */
    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {

        config.addDefault("permission-message", "§7[§3Coordinates§7] >> You don't have the permission to do that");
        config.addDefault("syntax-message", "§7[§3Coordinates§7] >> Wrong Syntax");
        config.addDefault("input-message", "§7[§3Coordinates§7] >> Invalid Input");
        config.addDefault("unknown-message", "§7[§3Coordinates§7] >> This coordinate is unknown");
        config.addDefault("success-create-message", "§7[§3Coordinates§7] >> Successfully created the coordinate");
        config.addDefault("success-delete-message", "§7[§3Coordinates§7] >> Successfully removed the coordinate");
        config.addDefault("no-coordinates-message", "§7[§3Coordinates§7] >> You have not saved any coordinates yet");
        config.addDefault("no-such-coordinate-message", "§7[§3Coordinates§7] >> There is no such coordinate saved");
        config.addDefault("no-coordinate-saved-message", "§7[§3Coordinates§7] >> There are no saved coordinates for you");

        // copyDefaults makes saveConfig write every missing key into config.yml, while values
        // already edited there are kept and win in loadConfig.
        config.options().copyDefaults(true);
        saveConfig();
        getCommand("coordinateadd").setExecutor(new CommandAddCoordinate());
        getCommand("coordinates").setExecutor(new CommandGetCoordinates());
        getCommand("coordinateremove").setExecutor(new CommandRemoveCoordinate());

        // folder runs before the listener is registered, so coordinatesData exists before onJoin
        // can use it.
        folder();
        loadConfig();

        getServer().getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        // Every player's list in Data is written into the configuration under the player name
        // before save is called.
        coordinatesData.setAllCoordinates();
        coordinatesData.save();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        coordinatesData.loadCoordinates(e.getPlayer());
    }


    public void folder(){
        if(!getDataFolder().exists()){
            getDataFolder().mkdir();
        }
        coordinatesData = new CoordinatesData(this);
    }

    /**
     * Keys and setters differ in name twice: success-delete-message feeds the remove message, and
     * no-coordinates-message and no-coordinate-saved-message feed the missing-list and empty-list
     * messages respectively.
     */
    public void loadConfig() {
        Data.setPermissionMessage(config.getString("permission-message"));
        Data.setSyntaxMessage(config.getString("syntax-message"));
        Data.setInputMessage(config.getString("input-message"));
        Data.setUnknownMessage(config.getString("unknown-message"));
        Data.setSuccessCreateMessage(config.getString("success-create-message"));
        Data.setSuccessRemoveMessage(config.getString("success-delete-message"));
        Data.setNoCoordinateMessage(config.getString("no-coordinates-message"));
        Data.setNoSuchCoordinateMessage(config.getString("no-such-coordinate-message"));
        Data.setNoCoordinatesSavedMessage(config.getString("no-coordinate-saved-message"));
    }
}
