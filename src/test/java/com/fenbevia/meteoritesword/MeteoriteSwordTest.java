package com.fenbevia.meteoritesword;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MeteoriteSwordTest {

	Server server;

	// A new server, which loads the plugin through plugin.yml, runs the console lines split at "; "
	String run(String script) throws Exception {
		if (script.startsWith("player steve")) server = new Server();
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
}
