/*
 * Each test runs the plug-in inside a fresh Server over a temporary plugins folder, feeds it
 * console lines through type and compares the printed replies with the messages Data returns. A
 * message text can therefore change without breaking the tests. Restarts are simulated by calling
 * start again over the same folder, which keeps the files the previous server wrote.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import utils.Data;

/**
 * Drives the stand-in server with the plug-in enabled: lines typed at its console, replies read back.
 */
class MainTest {
    /**
     * The position floors to block 10 64 -4, since -3.2 rounds down to -4; the three permissions
     * allow every command.
     */
    private static final String ALEX = "join Alex 10.5 64 -3.2 coordinate.add coordinate.show coordinate.remove";

    @TempDir
    File plugins;
    /**
     * The server prints into this buffer, and type empties it, so each call sees only its own
     * replies.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        // Data is static: clearing it stands for a new process.
        Data.getKnownCoordinates().clear();
        server = new Server(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** The lines that the given console lines print. */
    private List<String> type(String... lines){
        // Clearing first drops replies from earlier calls, such as those from set-up lines.
        output.reset();
        for(String line : lines){
            server.type(line);
        }
        return output.toString(StandardCharsets.UTF_8).lines().toList();
    }

    private static String alex(String message){
        return "[Alex] " + message;
    }

    @Test
    void addInEveryFormThenList(){
        String created = alex(Data.getSuccessCreateMessage());
        assertEquals(List.of(created, created, created, created), type(ALEX,
                "Alex /coordinateadd 1 2 3 home", "Alex /coordinateadd ~ base", "Alex /coordinateadd ~", "Alex /coordinateadd mine"));
        // The list keeps insertion order, and the "~"-only entry ends in a space because its
        // description is empty.
        assertEquals(List.of(alex("§3Your coordinates:"), alex("§7>> X: 1 Y: 2 Z: 3 home"), alex("§7>> X: 10 Y: 64 Z: -4 base"),
                alex("§7>> X: 10 Y: 64 Z: -4 "), alex("§7>> X: 10 Y: 64 Z: -4 mine")), type("Alex /coordinates"));
    }

    @Test
    void addRejectsBadNumbersFirstArgumentAndCount(){
        // "+ base" has two arguments but no "~", so it is rejected like a bad number; three
        // arguments make the executor return false, so the usage line follows the syntax message.
        assertEquals(List.of(alex(Data.getInputMessage()), alex(Data.getInputMessage()), alex(Data.getSyntaxMessage()),
                alex("/coordinateadd <x> <y> <z> <description> | ~ [description] | <description>")),
                type(ALEX, "Alex /coordinateadd 1 x 3 home", "Alex /coordinateadd + base", "Alex /coordinateadd a b c"));
        // A player who never saved anything gets this message, unlike the emptied list in the next
        // test.
        assertEquals(List.of(alex(Data.getNoCoordinateMessage())), type("Alex /coordinates"));
    }

    @Test
    void listAfterEveryCoordinateIsRemoved(){
        type(ALEX, "Alex /coordinateadd ~ base", "Alex /coordinateremove ~ base");
        assertEquals(List.of(alex(Data.getNoCoordinatesSavedMessage())), type("Alex /coordinates"));
    }

    @Test
    void removeInEveryForm(){
        type(ALEX, "Alex /coordinateadd 1 2 3 home", "Alex /coordinateadd ~ base", "Alex /coordinateadd ~", "Alex /coordinateadd ~",
                "Alex /coordinateadd 5 5 5 mine");
        String removed = alex(Data.getSuccessRemoveMessage());
        // The two "~"-only entries are removed once by "~" and once by "10 64 -4": three numbers
        // without a description match the entry with an empty description.
        assertEquals(List.of(removed, removed, removed, removed, removed), type("Alex /coordinateremove 1 2 3 home",
                "Alex /coordinateremove ~ base", "Alex /coordinateremove ~", "Alex /coordinateremove 10 64 -4", "Alex /coordinateremove mine"));
        // The player's key stays, holding an empty list.
        assertEquals(List.of(), Data.getKnownCoordinates().get("Alex"));
    }

    @Test
    void removeAnswersForWhatIsNotThere(){
        assertEquals(List.of(alex(Data.getNoCoordinateMessage())), type(ALEX, "Alex /coordinateremove ~ base"));
        type("Alex /coordinateadd 1 2 3 home");
        String noSuch = alex(Data.getNoSuchCoordinateMessage());
        // The first four replies cover a wrong description, a wrong block, nothing saved at the
        // block, and an unknown description; five arguments give the syntax message and usage.
        assertEquals(List.of(noSuch, noSuch, noSuch, noSuch, alex(Data.getInputMessage()), alex(Data.getInputMessage()),
                alex(Data.getSyntaxMessage()), alex("/coordinateremove <x> <y> <z> [description] | ~ [description] | <description>")),
                type("Alex /coordinateremove 1 2 3 other", "Alex /coordinateremove ~ home", "Alex /coordinateremove ~",
                        "Alex /coordinateremove other", "Alex /coordinateremove 1 x 3 home", "Alex /coordinateremove + home",
                        "Alex /coordinateremove a b c d e"));
        // x y z name those numbers, not the block the player stands in.
        type("Alex /coordinateadd ~");
        // "1 2 3" also misses the saved "1 2 3 home", since no description means an empty one.
        assertEquals(List.of(noSuch, alex(Data.getInputMessage())), type("Alex /coordinateremove 1 2 3", "Alex /coordinateremove 1 x 3"));
    }

    @Test
    void commandsNeedPermissionAndAPlayer(){
        String denied = "[Bob] " + Data.getPermissionMessage();
        // The join line prints nothing, and without permissions every command is denied.
        assertEquals(List.of(denied, denied, denied),
                type("join Bob 0 0 0", "Bob /coordinateadd ~ base", "Bob /coordinates", "Bob /coordinateremove ~ base"));
        // The console is not a Player, so each command returns false and it sees the usage text.
        assertEquals(List.of("[console] /coordinateadd <x> <y> <z> <description> | ~ [description] | <description>",
                "[console] /coordinates", "[console] /coordinateremove <x> <y> <z> [description] | ~ [description] | <description>"),
                type("/coordinateadd ~ base", "/coordinates", "/coordinateremove ~ base"));
    }

    @Test
    void stopSavesAndOnlyTheFirstJoinLoads() throws Exception {
        type(ALEX, "Alex /coordinateadd ~ base", "Alex /coordinateadd ~");
        // Disabling the plug-in is what writes coordinates.yml.
        server.stop();
        Map<String, Object> saved = new Yaml().load(Files.readString(plugins.toPath().resolve("Coordinates/coordinates.yml")));
        // Entries are stored under the player name as their toString text.
        assertEquals(Map.of("Alex", List.of("X: 10 Y: 64 Z: -4 base", "X: 10 Y: 64 Z: -4 ")), saved);

        start();
        // The second join does not reload the file; if it did, "base" would come back and "home"
        // would be lost.
        type(ALEX, "Alex /coordinateadd 1 2 3 home", "Alex /coordinateremove ~ base", ALEX);
        assertEquals(List.of(alex("§3Your coordinates:"), alex("§7>> X: 10 Y: 64 Z: -4 "), alex("§7>> X: 1 Y: 2 Z: 3 home")),
                type("Alex /coordinates"));
    }

    @Test
    void messagesComeFromConfigAndEditsAreKept() throws Exception {
        Path config = plugins.toPath().resolve("Coordinates/config.yml");
        Map<String, Object> messages = new Yaml().load(Files.readString(config));
        // Enabling writes all nine message keys into config.yml.
        assertEquals(9, messages.size());
        assertEquals("§7[§3Coordinates§7] >> Invalid Input", messages.get("input-message"));

        // Only one key is left. After the restart, the edited text is used and the eight missing
        // keys are written back.
        Files.writeString(config, "input-message: Bad input\n");
        start();
        assertEquals(List.of(alex("Bad input")), type(ALEX, "Alex /coordinateadd + base"));
        messages = new Yaml().load(Files.readString(config));
        assertEquals(9, messages.size());
        assertEquals("Bad input", messages.get("input-message"));
    }
}
