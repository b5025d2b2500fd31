/*
 * An immutable value type; equals and hashCode cover all four fields, so two entries at the same
 * block with different descriptions count as different. An empty description leaves a trailing
 * space: 10, 64, -4 and "" give "X: 10 Y: 64 Z: -4 ".
 */
package utils;

import java.util.Objects;

/**
 * One saved block position with its description. toString gives the form that /coordinates shows
 * and that coordinates.yml stores.
 */
public class Coordinate {
    private int x;
    private int y;
    private int z;
    private String beschreibung;

    public Coordinate(int x, int y, int z, String beschreibung){
        this.x = x;
        this.y = y;
        this.z = z;
        this.beschreibung = beschreibung;
    }

    public String getBeschreibung() {
        return beschreibung;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof Coordinate)){
            return false;
        }
        Coordinate c = (Coordinate)o;
        return x == c.x && y == c.y && z == c.z && beschreibung.equals(c.beschreibung);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y, z, beschreibung);
    }

    @Override
    public String toString() {
        return "X: " + x + " Y: " + y + " Z: " + z + " " + beschreibung;
    }
}
