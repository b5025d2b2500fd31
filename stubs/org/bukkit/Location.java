// Stand-in for the Bukkit API (not on Maven Central): a position, without a world.
package org.bukkit;

public class Location {
    private final double x;
    private final double y;
    private final double z;

    public Location(double x, double y, double z){
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // The block is the one the position lies in: the floor, also below zero.
    public int getBlockX(){
        return (int)Math.floor(x);
    }

    public int getBlockY(){
        return (int)Math.floor(y);
    }

    public int getBlockZ(){
        return (int)Math.floor(z);
    }
}
