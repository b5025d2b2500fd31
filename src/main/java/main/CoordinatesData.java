package main;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;

import utils.Coordinate;
import utils.Data;

/**
 * Moves the per-player coordinate lists to and from coordinates.yml. Each player name is a key,
 * and its value is a list of Coordinate.toString() strings.
 */
public class CoordinatesData extends AbstractFile implements Serializable {
    public CoordinatesData(Main plugin){
        super(plugin, "coordinates.yml");
    }

    /**
     * Copies every in-memory list into the configuration. It only sets values, and the caller has
     * to save afterwards.
     */
    public void setAllCoordinates(){
        for(Map.Entry<String, List<Coordinate>> entry : Data.getKnownCoordinates().entrySet()){
            List<String> coordinatesInString = new ArrayList<>();
            for(Coordinate c : entry.getValue()){
                coordinatesInString.add(c.toString());
            }
            conf.set(entry.getKey(), coordinatesInString);
        }
    }


    public void loadCoordinates(Player p){
        // A list already held in memory is newer than the file, which is written only on
        // disable, so a rejoin keeps it and removed coordinates don't come back.
        if(conf.contains(p.getName()) && !Data.getKnownCoordinates().containsKey(p.getName())){
            List<String> koordinatenInStrings = conf.getStringList(p.getName());
            List<Coordinate> koordinaten = new ArrayList<>();
            for(String s : koordinatenInStrings){
                // after removing the colons, x, y and z sit at indices 1, 3 and 5, the description at 6
                s = s.replace(":", "");
                String[] splitted = s.split(" ", -1);
                Coordinate c = new Coordinate(Integer.parseInt(splitted[1]), Integer.parseInt(splitted[3]), Integer.parseInt(splitted[5]), splitted[6]);
                koordinaten.add(c);
            }
            Data.getKnownCoordinates().put(p.getName(), koordinaten);
        }
    }
}
