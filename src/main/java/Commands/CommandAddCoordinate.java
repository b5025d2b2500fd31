package Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Coordinate;
import utils.Data;

/**
 * Saves one coordinate. The argument count picks the form: 4 means x y z description, 2 means "~"
 * plus a description at the player's block position, and 1 means either "~" alone or a bare
 * description, both at the block position.
 */
public class CommandAddCoordinate implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if(commandSender instanceof Player){
            Player p = (Player)commandSender;
            if(!p.hasPermission("coordinate.add")){
                p.sendMessage(Data.getPermissionMessage());
                return true;
            }
            if(command.getName().equals("coordinateadd")){
                // The block position is the default; only the 4-argument form replaces it. A
                // player at 10.5 64 -3.2 stands in block 10 64 -4.
                int x = p.getLocation().getBlockX();
                int y = p.getLocation().getBlockY();
                int z = p.getLocation().getBlockZ();
                String beschreibung;
                if(args.length == 4){
                    // If any of the three numbers fails to parse, nothing is saved. Returning true
                    // sends the input message without the usage line.
                    try{
                        x = Integer.parseInt(args[0]);
                        y = Integer.parseInt(args[1]);
                        z = Integer.parseInt(args[2]);
                    }catch(NumberFormatException nfex){
                        p.sendMessage(Data.getInputMessage());
                        return true;
                    }
                    // The description is one word, because the arguments are split at spaces.
                    beschreibung = args[3];
                }else if(args.length == 2){
                    // With two arguments the first must be "~". For example, "+ base" is rejected
                    // here.
                    if(!args[0].equals("~")){
                        p.sendMessage(Data.getInputMessage());
                        return true;
                    }
                    beschreibung = args[1];
                }else if(args.length == 1){
                    // "~" alone saves the position with an empty description.
                    beschreibung = args[0].equals("~") ? "" : args[0];
                }else{
                    p.sendMessage(Data.getSyntaxMessage());
                    // False makes the server also send the usage line, after the syntax message.
                    return false;
                }
                Data.addCoordinate(new Coordinate(x,y,z,beschreibung), p.getName());
                p.sendMessage(Data.getSuccessCreateMessage());
                return true;
            }
        }
        // Senders that are not players also land here, so the console gets only the usage line.
        return false;
    }
}
