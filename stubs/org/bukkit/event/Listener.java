// Stand-in for the Bukkit API (not on Maven Central).
package org.bukkit.event;

public interface Listener {
}
