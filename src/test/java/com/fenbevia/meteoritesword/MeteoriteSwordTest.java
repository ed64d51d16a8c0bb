/*
 * Runs scripted console lines on the console-driven Server and checks the plugin's log: enable and
 * disable messages, forging the sword from dropped parts, the delayed explosion after a melee hit,
 * the strike when the sword is thrown, and that inventory drops are not throws. A script starting
 * with "player steve" builds a new server, while any other script continues the last one, so the
 * calls within a test depend on their order.
 */
package com.fenbevia.meteoritesword;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MeteoriteSwordTest {

	static final String PARTS = "player steve 0 0 0; give steve STONE_SWORD 1; drop steve; give steve END_CRYSTAL 64; drop steve; ";
	/**
	 * Waits the 40 forging ticks, picks up the sword forged one block up and puts a zombie 3
	 * blocks away.
	 */
	static final String ARMED = PARTS + "tick 40; pickup steve; mob zombie 3 0 0; ";
	static final String SWORD = "STONE_SWORD x1 {\u00a74Meteorite Sword {KNOCKBACK=5} [HIDE_ENCHANTS, HIDE_UNBREAKABLE] unbreakable}";

	Server server;

	// Runs console lines split at "; "; one starting "player steve" gets a new server, loading the plugin via plugin.yml
	String run(String script) throws Exception {
		if (script.startsWith("player steve")) server = new Server();
		// A reused server's log keeps growing, so only lines after this mark are returned.
		int from = server.log.size();
		for (String line : script.split("; ")) server.run(line);
		return String.join("\n", server.log.subList(from, server.log.size()));
	}

	@Test
	void load() throws Exception {
		run("player steve 0 0 0");
		assertEquals("[Meteorite Sword] This plugin has been enabled.", server.log.get(0));
		assertEquals("[Meteorite Sword] This plugin has been disabled.", run("stop"));
	}

	@Test
	void forge() throws Exception {
		// At tick 39 both parts still lie there; one more tick forges the sword one block up.
		assertTrue(run(PARTS + "tick 39; list").endsWith("item1 at 0.0 0.0 0.0 STONE_SWORD x1 {{} []}\nitem2 at 0.0 0.0 0.0 END_CRYSTAL x64 {{} []}"));
		assertTrue(run("tick 1; list").endsWith("AIR x0 {{} []}\nitem3 at 0.0 1.0 0.0 " + SWORD));
		assertTrue(run("player steve 0 0 0; give steve END_CRYSTAL 64; drop steve; give steve STONE_SWORD 1; drop steve; tick 40; list").contains(SWORD));
		assertFalse(run(PARTS.replace("64", "63") + "tick 40; list").contains("Meteorite"));
		assertFalse(run(PARTS + "pickup steve; tick 40; list").contains("Meteorite"));
		assertFalse(run("player steve 0 0 0; player alex 3 0 0; give steve STONE_SWORD 1; drop steve; give alex END_CRYSTAL 64; drop alex; tick 40; list").contains("Meteorite"));
	}

	@Test
	void meleeStrike() throws Exception {
		String marked = run(ARMED + "hit steve zombie; tick 29");
		assertTrue(marked.startsWith("sound ENTITY_ARROW_HIT_PLAYER VOICE to steve\nparticle FLAME x1 at 3.0 2.5 0.0") && !marked.contains("explosion"));
		// Exactly 30 ticks after the hit come lava 5 blocks above the zombie and a power-4
		// explosion at its feet, credited to steve.
		assertEquals("particle LAVA x1000 at 3.0 5.0 0.0\nexplosion 4.0 fire true break true at 3.0 0.0 0.0 by steve", run("tick 1"));
		assertTrue(run(ARMED + "hit steve zombie ENTITY_SWEEP_ATTACK; tick 30").contains("explosion"));
		assertFalse(run(ARMED + "hit steve zombie PROJECTILE; tick 30").contains("explosion"));
		assertEquals("", run("player steve 0 0 0; mob zombie 3 0 0; give steve STONE_SWORD 1; hit steve zombie; tick 30"));
		run(ARMED + "hit steve zombie; tick 5; kill zombie");
		assertEquals("", run("tick 30"));
	}

	@Test
	void throwStrikesAllWithin20Blocks() throws Exception {
		// alex is 20 blocks off on each axis and far is 25 off; the sword stays in hand and no
		// item appears.
		String list = run(ARMED + "player alex 20 -20 20; mob far 25 0 0; drop steve; list");
		assertTrue(list.contains("holding " + SWORD) && !list.contains("item"));
		String struck = run("tick 30");
		assertTrue(struck.contains("at 3.0 0.0 0.0 by steve") && struck.contains("at 20.0 -20.0 20.0 by steve") && !struck.contains("25.0"));
	}

	@Test
	void inventoryDropIsNotThrown() throws Exception {
		for (String click : new String[] {"DROP", "CONTROL_DROP", "LEFT -999", "CREATIVE"}) {
			String out = run(ARMED + "click steve " + click + "; tick 30; list");
			// The new drop is item4 because the two parts and the forged sword took ids 1 to 3.
			assertTrue(out.endsWith("item4 at 0.0 0.0 0.0 " + SWORD) && !out.contains("explosion"), click);
		}
		assertTrue(run("pickup steve; drop steve; tick 30").contains("explosion"));
	}
}
