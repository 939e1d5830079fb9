/*
 * Runs the TPGUI plug-in end to end: each test scripts console lines, passes them to Server.main
 * through run, and checks the output lines. run swaps standard input and output for in-memory
 * streams, so joins, commands and clicks are read from the script, and menus, sounds, teleports
 * and broadcasts land in a buffer. config.yml on disk is shared by all tests. That is why two
 * tests delete it first: they get the plug-in's defaults rather than a file left by another test.
 */
package Me.Nort721.TPAGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

// Each test types lines into the stand-in server, which loads TPGUI from plugin.yml.
class TPGUITest {
	/**
	 * This is the data folder Server.main gives the plug-in (plugins/<name>/config.yml, with the
	 * name TPGUI). The path is relative, so it resolves against the working directory.
	 */
	private static final Path CONFIG = Paths.get("plugins/TPGUI/config.yml");

	/**
	 * Returns each printed line in order. The version argument becomes the server's Minecraft
	 * version.
	 */
	private static List<String> run(String version, String... lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The lines are joined with no trailing newline, and the last one is still read. No line
		// says stop, so main runs until input ends and then disables the plug-in.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(new String[] {version});
		} finally {
			// Restored even when main throws, so a failed run cannot keep later output captured.
			System.setOut(out);
		}
		return Arrays.asList(printed.toString("UTF-8").split("\n"));
	}

	@Test
	void enableWritesTheConfigAndAnEditedOneIsUsed() throws Exception {
		Files.deleteIfExists(CONFIG);
		// With no input lines, the plug-in is only enabled and then disabled, and config.yml must
		// exist afterwards.
		assertTrue(run("1.12.2").contains("[TPGUI] TPGUI has been enabled!"));
		String written = new String(Files.readAllBytes(CONFIG), "UTF-8");
		assertTrue(written.contains("prefix:") && written.contains("server message:"), written);

		// Slot 3 is bob's head, so %player1% is the clicker alice and %player2% the target bob.
		// The & codes are expected back as § codes.
		Files.write(CONFIG, "prefix: '&1Hi '\nserver message: '&2%player2% <- %player1%'".getBytes("UTF-8"));
		List<String> printed = run("1.12.2", "join alice op", "join bob", "alice /tpg", "alice click 3");
		assertTrue(printed.contains("[broadcast] \u00a71Hi \u00a72bob <- alice"), printed.toString());
	}

	@Test
	void tpgOpensTheMenuForOperatorsOnly() throws Exception {
		// bob is not op, so his /tpg prints nothing. subList(2, 9) skips the two lines printed on
		// start-up.
		List<String> printed = run("1.12.2", "join alice op", "join bob", "console /tpg", "bob /tpg", "alice /tpg");
		assertEquals(Arrays.asList("you must be a player to use this command!", "alice opens TPGUI",
				"  slot 0: WOOL:14 \"\u00a7cClose\"", "  slot 1: SLIME_BALL:0 \"\u00a7aReset heads\"",
				"  slot 2: SKULL_ITEM:3 \"alice\" owner alice", "  slot 3: SKULL_ITEM:3 \"bob\" owner bob",
				"alice hears BLOCK_NOTE_PLING"), printed.subList(2, 9));
	}

	@Test
	void headClickTeleportsWhileTheTargetIsOnline() throws Exception {
		Files.deleteIfExists(CONFIG);
		List<String> printed = run("1.12.2", "join alice op", "join bob", "alice /tpg", "alice click 3",
				"leave bob", "alice click 3");
		// Index 8 follows 2 start-up lines and 6 menu lines. bob joined second, so his x is 100 ×
		// 1 player already present. After bob leaves, the same click gives only the sound, and
		// nothing but the disable line follows.
		assertEquals(Arrays.asList("alice hears ENTITY_ENDERMEN_TELEPORT", "alice is teleported to bob at 100.0, 64.0, 0.0",
				"[broadcast] \u00a78[\u00a7bTPGUI\u00a78] \u00a7ealice \u00a77teleported to \u00a7ebob",
				"alice hears ENTITY_ENDERMEN_TELEPORT"), printed.subList(8, 12));
		assertEquals(Arrays.asList("[TPGUI] TPGUI has been disabled"), printed.subList(12, printed.size()));
	}

	@Test
	void buttonsAndOtherSlotsCancelTheClick() throws Exception {
		// Slot 1 is Reset heads, 20 is empty, outside has no inventory and 0 is Close. Slot 5 then
		// hits alice's own empty inventory, since the menu is closed.
		List<String> printed = run("1.12.2", "join alice op", "alice /tpg", "alice click 1", "alice click 20",
				"alice click outside", "alice click 0", "alice click 5");
		// No "takes" line appears, so the clicks on items were cancelled. Outside and slot 5 print
		// nothing.
		assertEquals(Arrays.asList("alice hears BLOCK_NOTE_PLING", "alice hears ENTITY_PLAYER_LEVELUP",
				"alice hears ENTITY_ITEM_BREAK", "alice hears UI_BUTTON_CLICK", "alice closes TPGUI",
				"[TPGUI] TPGUI has been disabled"), printed.subList(6, printed.size()));
	}

	@Test
	void oldServerUsesTheOldSoundNames() throws Exception {
		// The same clicks run on a server whose getVersion reports MC: 1.8.8.
		List<String> printed = run("1.8.8", "join alice op", "join bob", "alice /tpg", "alice click 3",
				"alice click 1", "alice click 20", "alice click 0");
		for (String sound : new String[] {"NOTE_PLING", "ENDERMAN_TELEPORT", "LEVEL_UP", "ITEM_BREAK", "CLICK"}) {
			assertTrue(printed.contains("alice hears " + sound), sound + " in " + printed);
		}
	}
}
