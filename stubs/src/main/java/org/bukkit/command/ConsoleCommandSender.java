// Bukkit API stand-in
package org.bukkit.command;

import org.bukkit.Server;

public record ConsoleCommandSender(Server server) {
	public void sendMessage(String message) { server.log(message); }
}
