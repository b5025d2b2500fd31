/*
 * Handles the coordinateremove command. After a permission check and a check that the player has a
 * list in Data, it builds a Coordinate from the arguments or from the player's block position and
 * deletes it from that shared list through Data.removeCoordinate. Every branch answers with one
 * configured message, and only a wrong argument count returns false.
 */
package Commands;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Coordinate;
import utils.Data;

/**
 * Removes one saved coordinate. The target is picked by the argument count: 4 means x y z
 * description, 3 means x y z with an empty description, 2 means "~" plus a description at the
 * player's block position, and 1 means either "~" alone or a bare description.
 */
public class CommandRemoveCoordinate implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(commandSender instanceof Player){
            Player p = (Player)commandSender;
            if(!p.hasPermission("coordinate.remove")){
                p.sendMessage(Data.getPermissionMessage());
                return true;
            }
            if(command.getName().equals("coordinateremove")){
                // This check makes every later get(p.getName()) return a list, so the contains
                // calls and the loop below never see null.
                if(Data.getKnownCoordinates().containsKey(p.getName())){
                    // Three and four arguments share one parse. A non-integer in any of the first
                    // three jumps to the catch and sends the input message, with nothing removed.
                    if(args.length == 4 || args.length == 3){
                        int x;
                        int y;
                        int z;
                        String beschreibung;
                        try{
                            x = Integer.parseInt(args[0]);
                            y = Integer.parseInt(args[1]);
                            z = Integer.parseInt(args[2]);
                            // x y z without a description names a coordinate with an empty description.
                            beschreibung = args.length == 4 ? args[3] : "";

                            Coordinate c = new Coordinate(x,y,z,beschreibung);

                            // A freshly built Coordinate is looked up, so whether it matches
                            // depends on Coordinate's equals; with three arguments, as in "10 64
                            // -5", the description compared is the empty string.
                            if(Data.getKnownCoordinates().get(p.getName()).contains(c)){
                                Data.removeCoordinate(c, p.getName());
                                p.sendMessage(Data.getSuccessRemoveMessage());
                            }else{
                                p.sendMessage(Data.getNoSuchCoordinateMessage());
                            }
                        }catch(NumberFormatException nfex){
                            p.sendMessage(Data.getInputMessage());
                        }
                        return true;
                    }else if(args.length == 2){
                        // With two arguments only "~" is accepted first; anything else, even a
                        // number, gets the input message.
                        if(args[0].equals("~")){
                            // getBlockX and its siblings floor the exact position, so standing at
                            // x = -0.5 gives -1, and the player must stand in the same block the
                            // coordinate names.
                            int x = p.getLocation().getBlockX();
                            int y = p.getLocation().getBlockY();
                            int z = p.getLocation().getBlockZ();

                            String beschreibung = args[1];
                            Coordinate c = new Coordinate(x,y,z,beschreibung);

                            if(Data.getKnownCoordinates().get(p.getName()).contains(c)){
                                Data.removeCoordinate(c, p.getName());
                                p.sendMessage(Data.getSuccessRemoveMessage());
                            }else{
                                p.sendMessage(Data.getNoSuchCoordinateMessage());
                            }
                        }
                        else{
                            p.sendMessage(Data.getInputMessage());
                        }
                        return true;
                    }
                    else if(args.length == 1){
                        // A lone "~" means the current block with an empty description and returns
                        // before the description search, so a coordinate described as "~" can't be
                        // removed by name here.
                        if(args[0].equals("~")){
                            int x = p.getLocation().getBlockX();
                            int y = p.getLocation().getBlockY();
                            int z = p.getLocation().getBlockZ();

                            Coordinate c = new Coordinate(x,y,z,"");
                            if(Data.getKnownCoordinates().get(p.getName()).contains(c)){
                                Data.removeCoordinate(c, p.getName());
                                p.sendMessage(Data.getSuccessRemoveMessage());
                            }else{
                                p.sendMessage(Data.getNoSuchCoordinateMessage());
                            }
                            return true;
                        }

                        String beschreibung = args[0];
                        // Only the first entry with an equal description is removed. Returning
                        // right after the removal stops the for-each from advancing over the
                        // changed list, which could throw ConcurrentModificationException.
                        for(Coordinate c : Data.getKnownCoordinates().get(p.getName())){
                            if(c.getBeschreibung().equals(beschreibung)){
                                Data.removeCoordinate(c, p.getName());
                                p.sendMessage(Data.getSuccessRemoveMessage());
                                return true;
                            }
                        }
                        p.sendMessage(Data.getNoSuchCoordinateMessage());
                        return true;

                    }else{
                        // Zero or more than four arguments land here, and returning false also
                        // makes Bukkit print the usage.
                        p.sendMessage(Data.getSyntaxMessage());
                        return false;
                    }
                }else{
                    p.sendMessage(Data.getNoCoordinateMessage());
                    return true;
                }
            }
        }
        return false;
    }
}
