// Stand-in for the Bukkit API (not on Maven Central): the plug-in calls nothing of it.
package org.bukkit.command;

public interface TabCompleter {
}
