/*
 * Static in-memory store shared by the commands, CoordinatesData and Main. It holds a map from
 * player name to that player's list of coordinates, plus the chat messages taken from config.yml.
 * The map is created at class load and filled on join, and the whole map is written back on
 * disable. The message fields stay null until Main.loadConfig has run.
 */
package utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Data {
    /**
     * Keyed by player name, so entries follow the name. The lists keep insertion order and allow
     * duplicates.
     */
    private static Map<String, List<Coordinate>> playersWithTheirCoordinates = new HashMap<>();
    private static String permissionMessage;
    private static String syntaxMessage;
    private static String inputMessage;
    private static String unknownMessage;
    private static String successCreateMessage;
    private static String successRemoveMessage;
    private static String noCoordinateMessage;
    private static String noSuchCoordinateMessage;
    private static String noCoordinatesSavedMessage;

    /**
     * Appends to the existing list or starts a new one. No duplicate check is made, so adding the
     * same coordinate twice stores it twice.
     */
    public static void addCoordinate(Coordinate coordinate, String spielername){
        if(playersWithTheirCoordinates.containsKey(spielername)){
            List<Coordinate> koordinaten = playersWithTheirCoordinates.get(spielername);
            koordinaten.add(coordinate);
            playersWithTheirCoordinates.replace(spielername, koordinaten);
        }else{
            List<Coordinate> koordinaten = new ArrayList<>();
            koordinaten.add(coordinate);
            playersWithTheirCoordinates.put(spielername, koordinaten);
        }
    }
    /**
     * Returns the live map, not a copy: CoordinatesData puts loaded lists into it directly, and
     * the commands read lists from it.
     */
    public static Map<String, List<Coordinate>> getKnownCoordinates(){
        return playersWithTheirCoordinates;
    }

    /**
     * Same merge as addCoordinate but for a whole list. addAll copies the elements into the stored
     * list, so later changes to the caller's list don't reach Data.
     */
    public static void addCoordinates(List<Coordinate> coordinates, String spielername){
        if(playersWithTheirCoordinates.containsKey(spielername)){
            List<Coordinate> koordinaten = playersWithTheirCoordinates.get(spielername);
            koordinaten.addAll(coordinates);
            playersWithTheirCoordinates.replace(spielername, koordinaten);
        }else{
            List<Coordinate> koordinaten = new ArrayList<>();
            koordinaten.addAll(coordinates);
            playersWithTheirCoordinates.put(spielername, koordinaten);
        }
    }

    /**
     * Precondition: the player must have an entry, since a missing name gives a null list and
     * remove would throw NullPointerException. The commands check containsKey first.
     */
    public static void removeCoordinate(Coordinate koordinate, String spielername){
        List<Coordinate> koordinaten = playersWithTheirCoordinates.get(spielername);
        // List.remove(Object) deletes only the first element that Coordinate's equals matches. A
        // duplicate stays, and a coordinate not in the list leaves it unchanged.
        koordinaten.remove(koordinate);
        playersWithTheirCoordinates.replace(spielername, koordinaten);
    }

    public static String getPermissionMessage() {
        return permissionMessage;
    }

    public static void setPermissionMessage(String message) {
        permissionMessage = message;
    }

    public static String getSyntaxMessage() {
        return syntaxMessage;
    }

    public static void setSyntaxMessage(String syntaxMessage) {
        Data.syntaxMessage = syntaxMessage;
    }

    public static String getInputMessage() {
        return inputMessage;
    }

    public static void setInputMessage(String inputMessage) {
        Data.inputMessage = inputMessage;
    }

    public static String getUnknownMessage() {
        return unknownMessage;
    }

    public static void setUnknownMessage(String unknownMessage) {
        Data.unknownMessage = unknownMessage;
    }

    public static String getSuccessCreateMessage() {
        return successCreateMessage;
    }

    public static void setSuccessCreateMessage(String successCreateMessage) {
        Data.successCreateMessage = successCreateMessage;
    }

    public static String getSuccessRemoveMessage() {
        return successRemoveMessage;
    }

    public static void setSuccessRemoveMessage(String successRemoveMessage) {
        Data.successRemoveMessage = successRemoveMessage;
    }

    public static String getNoCoordinateMessage() {
        return noCoordinateMessage;
    }

    public static void setNoCoordinateMessage(String noCoordinateMessage) {
        Data.noCoordinateMessage = noCoordinateMessage;
    }

    public static String getNoSuchCoordinateMessage() {
        return noSuchCoordinateMessage;
    }

    public static void setNoSuchCoordinateMessage(String noSuchCoordinateMessage) {
        Data.noSuchCoordinateMessage = noSuchCoordinateMessage;
    }

    public static String getNoCoordinatesSavedMessage() {
        return noCoordinatesSavedMessage;
    }

    public static void setNoCoordinatesSavedMessage(String noCoordinatesSavedMessage) {
        Data.noCoordinatesSavedMessage = noCoordinatesSavedMessage;
    }
}
