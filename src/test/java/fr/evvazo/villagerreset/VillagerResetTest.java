/*
 * Runs the mod end to end by feeding scripted console lines to the launcher's main through
 * System.in and matching what it prints to System.out. The tests cover the reset button, the R
 * key, the refusals and the cooldown command, in single player and with the multiplayer argument.
 */
package fr.evvazo.villagerreset;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import org.junit.jupiter.api.Test;

class VillagerResetTest {

    /**
     * Each call launches the game anew, so nothing carries over from one script to the next.
     */
    private static String play(String actions, String... args) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(actions.getBytes()));
        System.setOut(new PrintStream(seen));
        net.fabricmc.loader.impl.Knot.main(args);
        System.setOut(console);
        return seen.toString();
    }

    @Test
    void buttonShownWhenAllowedResetsTrades() throws Exception {
        String[] seen = play("trade farmer\nclick\n").split("> click\nsound: entity.villager.yes\nparticles: 20 happy_villager\nchat: \\[VillagerReset] Trades successfully reset!\n");
        assertTrue(seen[0].endsWith("button Reset trades at 163,207 visible active\n") && !seen[0].endsWith(seen[1]));
        assertFalse(play("trade nitwit\ntrade farmer 5\n").contains(" visible"));
        // In multiplayer the button is shown even for a nitwit, and the click ends in the
        // no-profession message.
        assertTrue(play("trade nitwit\nclick\n", "multiplayer").contains("visible active\n> click\nchat: [VillagerReset] This villager has no profession."));
    }

    @Test
    void keyRResetsTrades() throws Exception {
        assertTrue(play("trade farmer\nkey x\nkey r\n").matches("(?s)[^!]*> key r\nsound.*reset!.*"));
    }

    @Test
    void serverRefusesReset() throws Exception {
        // Each trade sets up one case in turn: a wandering trader, no profession, a used offer,
        // then a librarian reset followed at once by a second try.
        assertTrue(play("trade wandering_trader\nkey r\ntrade none\nkey r\ntrade farmer\nuse 0\nkey r\ntrade librarian\nkey r\nkey r\n")
                .matches("(?s).*not a villager.*no profession.*already traded.*reset!.*Please wait.*"));
    }

    @Test
    void operatorSetsCooldown() throws Exception {
        assertTrue(play("/villagerreset cooldown 0\ntrade farmer\nkey r\nkey r\n/villagerreset cooldown\n/villagerreset cooldown -5\n")
                .matches("(?s).*reset!.*reset!.*Cooldown: 0 ms.*must not be less than 0.*"));
        // A multiplayer player has permission level 0, so the level-2 requirement hides the
        // command.
        assertTrue(play("/villagerreset cooldown 0\n", "multiplayer").contains("Unknown or incomplete command"));
    }
}
