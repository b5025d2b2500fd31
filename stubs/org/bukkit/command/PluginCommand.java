// Stand-in for the Bukkit API (not on Maven Central): a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String name, String usage){
        super(name);
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }

    // As on a real server, an executor that returns false makes the sender see the usage.
    public void execute(CommandSender sender, String label, String[] args){
        // Without setExecutor this throws; Bukkit uses the plug-in.
        if(!executor.onCommand(sender, this, label, args)){
            sender.sendMessage(usage.replace("<command>", label));
        }
    }
}
