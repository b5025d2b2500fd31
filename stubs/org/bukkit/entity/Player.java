// Stand-in for the Bukkit API (not on Maven Central): a player of the stand-in server, whose
// messages are printed as "[NAME] message".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Location location;
    private final List<String> permissions;
    private final PrintStream out;

    public Player(String name, Location location, List<String> permissions, PrintStream out){
        this.name = name;
        this.location = location;
        this.permissions = permissions;
        this.out = out;
    }

    public String getName(){
        return name;
    }

    public Location getLocation(){
        return location;
    }

    public boolean hasPermission(String permission){
        // Listed names only; Bukkit also weighs op status and defaults.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message){
        out.println("[" + name + "] " + message);
    }
}
