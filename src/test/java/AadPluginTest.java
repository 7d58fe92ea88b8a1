/*
 * Drives the plugin through the stub server and checks what it prints. run feeds each action line
 * to Server.run, or loads the plugin for "enable", while capturing standard output, and the
 * assertions count or match that text. Before each test the static player lists and the config
 * file are reset and a new Server replaces the static one, so no state leaks between tests. Alice
 * joins before the plugin is enabled, and the first test expects her to be recorded anyway.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

// "enable" loads the plugin from its plugin.yml, as the start command does.
public class AadPluginTest {

	static final File CONFIG = new File("plugins/AAD/config.yml");
	Server server;

	@Before
	public void start() throws Exception {
		AadPlugin.players.clear();
		ArmorChecker.checkedPlayers.clear();
		CONFIG.delete();
		server = new Server();
		assertTrue(run("join Alice", "enable").contains("AutoArmorDetector 1.0"));
	}

	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out));
		for(String line : lines) {
			if(line.equals("enable"))
				server.load(getClass().getClassLoader());
			else
				server.run(line);
		}
		System.setOut(console);
		return out.toString();
	}

	@Test
	public void startChecksEveryoneThenFlaggedPlayers() throws Exception {
		assertEquals(1, AadPlugin.players.size());
		ArmorChecker.checkedPlayers.add(Bukkit.getPlayer("Alice"));
		assertFalse(run("join Bob", "tick 99").contains("Dropped"));
		// split(...).length - 1 counts occurrences of "Dropped". Tick 100 drops two baits, one per
		// online player, and tick 200 drops one, for the player added to checkedPlayers.
		assertEquals(2, run("tick 1").split("Dropped").length - 1);
		assertEquals(1, run("tick 100").split("Dropped").length - 1);
	}

	@Test
	public void settingsAreWrittenWithDefaultsAndReadAtStart() throws Exception {
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath())).contains("checkInterval: 100"));
		Files.write(CONFIG.toPath(), "checkInterval: 20\nfullCheckInterval: 40\n".getBytes());
		// A fresh Server holds no plugin, so "enable" creates exactly one instance, and that
		// instance reads the rewritten file.
		server = new Server();
		// With checkInterval 20, nothing drops through tick 19 and a bait drops on tick 20.
		assertFalse(run("enable", "join Alice", "tick 19").contains("Dropped"));
		assertTrue(run("tick 1").contains("Dropped"));
	}

	/**
	 * Joins the output of 200 check commands, so the assertions cover many drops for the same worn
	 * armor.
	 */
	String baits(String helmet) throws Exception {
		String out = run("wear Alice " + helmet);
		for(int i = 0; i < 200; i++)
			out += run("aad check Alice");
		return out;
	}

	@Test
	public void baitIsALaterPieceOfTheWornKindAndGoneFiveTicksLater() throws Exception {
		run("wear Alice DIAMOND_BOOTS", "wear Alice DIAMOND_LEGGINGS", "wear Alice DIAMOND_CHESTPLATE");
		String out = baits("LEATHER_HELMET");
		assertTrue(out.contains("IRON_HELMET"));
		// (?s) lets .* cross the newlines between drop lines.
		assertFalse(out.matches("(?s).*(LEATHER|BOOTS|LEGGINGS|CHESTPLATE).*"));
		assertTrue(baits("SKULL_ITEM").contains("LEATHER_HELMET"));
		// Baits from the last check are still on the ground after 4 ticks and gone after the
		// fifth.
		run("tick 4");
		assertFalse(server.world.items.isEmpty());
		run("tick 1");
		assertTrue(server.world.items.isEmpty());
	}

	@Test
	public void ownerWearingTheBaitIsFlaggedAndFiveMissesTakeThemOff() throws Exception {
		run("aad check Alice", "pickup Alice", "equip Alice", "tick 5");
		// Every material name used here contains "_", so its absence means Alice neither wears nor
		// holds an item.
		assertFalse(run("look Alice").contains("_"));
		assertEquals(1, AadPlugin.players.get(0).violations);
		for(int i = 0; i < 5; i++) {
			assertTrue(ArmorChecker.checkedPlayers.contains(Bukkit.getPlayer("Alice")));
			// Without equip, the bait sits in the main inventory and is gone 5 ticks later. After
			// five such rounds, Alice is no longer flagged.
			assertTrue(run("aad check Alice", "pickup Alice", "tick 5", "look Alice").endsWith("holds []\n"));
		}
		assertTrue(ArmorChecker.checkedPlayers.isEmpty());
	}

	@Test
	public void anotherPlayersPickupIsRefused() throws Exception {
		assertTrue(run("join Bob", "aad check Alice", "pickup Bob").contains("Bob is refused"));
	}

	@Test
	public void quitRemovesEveryRecordOfThePlayer() throws Exception {
		run("join Bob");
		// A second record with Alice's UUID shows that quit removes duplicates too.
		AadPlugin.players.add(new PlayerData(Bukkit.getPlayer("Alice").getUniqueId()));
		run("quit Alice");
		assertEquals(1, AadPlugin.players.size());
	}

	@Test
	public void thirdViolationWarnsAndTheFifthKicks() throws Exception {
		for(int i = 1; i <= 5; i++) {
			String out = run("aad check Alice", "pickup Alice", "equip Alice", "tick 5");
			assertEquals(i == 3, out.contains("Alice might be using AutoArmor (VL 3)"));
			assertFalse(out.contains("kicked"));
		}
		// The stub's kickPlayer runs a quit, which is why the records are empty afterwards.
		assertTrue(run("tick 5").contains("Alice was kicked: AutoArmor (Hack-Client?)"));
		assertTrue(AadPlugin.players.isEmpty());
	}

	@Test
	public void checkCommandDropsABaitAtOnce() throws Exception {
		assertTrue(run("aad check Alice").startsWith("Dropped"));
		assertEquals("Nobody is not online.\n", run("aad check Nobody"));
	}

	@Test
	public void badCommandFormsShowTheUsage() throws Exception {
		// The bare command and the command without a name both print the usage line from
		// plugin.yml.
		assertEquals("/aad check <player>\n/aad check <player>\n", run("aad", "aad check"));
	}
}
