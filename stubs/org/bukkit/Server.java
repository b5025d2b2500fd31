// Stand-in for the Minecraft server (the Bukkit API is not on Maven Central): it loads the plug-in
// that plugin.yml names and reads console lines, each typed by the console or a player:
//   join NAME X Y Z [PERMISSION ...]   the player joins at that position with those permissions
//   NAME /COMMAND [ARG ...]            that player types the command
//   /COMMAND [ARG ...]                 the console types the command
//   stop                               the plug-in is disabled and the program ends
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;
    private final CommandSender console;
    private final JavaPlugin plugin;

    /**
     * Loads and enables the plug-in, with its data folder under pluginsFolder.
     */
    public Server(File pluginsFolder, PrintStream out) throws IOException, ReflectiveOperationException {
        this.out = out;
        console = message -> out.println("[console] " + message);
        plugin = JavaPlugin.load(this, pluginsFolder);
        plugin.onEnable();
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server(new File("plugins"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while((line = in.readLine()) != null && !line.trim().equals("stop")){
            server.type(line);
        }
        server.stop();
    }

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    public void type(String line){
        String[] words = line.trim().split("\\s+");
        if(words[0].equals("join") && words.length >= 5){
            Location location = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            Player player = new Player(words[1], location, Arrays.asList(Arrays.copyOfRange(words, 5, words.length)), out);
            players.put(player.getName(), player);
            pluginManager.callEvent(new PlayerJoinEvent(player));
        }else if(words[0].startsWith("/")){
            dispatch(console, words, 0);
        }else if(players.containsKey(words[0]) && words.length > 1){
            dispatch(players.get(words[0]), words, 1);
        }else if(!words[0].isEmpty()){
            out.println("Unknown player or line: " + line);
        }
    }

    public void stop(){
        plugin.onDisable();
    }

    private void dispatch(CommandSender sender, String[] words, int at){
        String label = words[at].substring(words[at].startsWith("/") ? 1 : 0);
        // Exact name only. Bukkit also accepts aliases and ignores case.
        PluginCommand command = plugin.getCommand(label);
        if(command == null){
            out.println("Unknown command: " + label);
        }else{
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }
}
