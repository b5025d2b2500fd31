/*
 * Handles the coordinates command: after a permission check it prints each coordinate the player
 * has saved, one line per entry using the coordinate's toString. It only reads the shared
 * per-player lists in Data and never changes them.
 */
package Commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Coordinate;
import utils.Data;

public class CommandGetCoordinates implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(commandSender instanceof Player){
            Player p = (Player)commandSender;
            if(!p.hasPermission("coordinate.show")){
                p.sendMessage(Data.getPermissionMessage());
                return true;
            }
            if(command.getName().equals("coordinates")){
                // A missing map entry and an empty list get different messages. The entry is
                // absent when nothing was added or loaded under this name, and it is empty once
                // every saved coordinate has been removed.
                if(Data.getKnownCoordinates().containsKey(p.getName())){
                    List<Coordinate> coordinates = Data.getKnownCoordinates().get(p.getName());
                    if(!coordinates.isEmpty()){
                        p.sendMessage("§3Your coordinates:");
                        for(Coordinate c : coordinates){
                            p.sendMessage("§7>> " + c.toString());
                        }
                    }else{
                        p.sendMessage(Data.getNoCoordinatesSavedMessage());
                    }
                    return true;
                }else{
                    p.sendMessage(Data.getNoCoordinateMessage());
                    return true;
                }
            }
        }
        // Non-player senders and other command names end here, and false makes Bukkit show the
        // command's usage.
        return false;
    }
}
