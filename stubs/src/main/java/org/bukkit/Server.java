// Bukkit server stand-in: loads the plugin that plugin.yml names and runs the console lines of README.md
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	public final List<String> log = new ArrayList<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public int tick, items;
	final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final World world = new World(this);
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Properties yml = new Properties();
		// Parses plugin.yml as Java properties, so only flat "key: value" lines are read, unlike
		// Bukkit's YAML loader.
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public void log(String line) {
		System.out.println(line);
		log.add(line);
	}

	// Runs one console line; false once the server has stopped
	public boolean run(String line) {
		String[] w = line.trim().split("\\s+");
		switch (w[0]) {
			case "player", "mob" -> {
				Location at = new Location(world, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
				if (w[0].equals("player")) new Player(w[1], at);
				else new LivingEntity(w[1], at);
			}
			case "give" -> player(w[1]).hand = new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3]));
			case "drop" -> drop(player(w[1]));
			case "click" -> {
				Player player = player(w[1]);
				ClickType click = ClickType.valueOf(w[2]);
				boolean outside = w.length > 3;
				player.cursor = outside ? player.hand : new ItemStack(Material.AIR, 0);
				pluginManager.callEvent(new InventoryClickEvent(player, click, outside ? -999 : 0, outside ? null : player.hand));
				if (outside || click != ClickType.LEFT) drop(player);
			}
			case "pickup" -> {
				Player player = player(w[1]);
				player.getNearbyEntities(1, 1, 1).stream().filter(Item.class::isInstance).map(Item.class::cast).findFirst().ifPresent(item -> {
					item.remove();
					player.hand = item.getItemStack();
				});
			}
			case "hit" -> pluginManager.callEvent(new EntityDamageByEntityEvent(entity(w[1]), entity(w[2]), DamageCause.valueOf(w.length > 3 ? w[3] : "ENTITY_ATTACK")));
			case "kill" -> {
				Entity entity = entity(w[1]);
				entity.dead = true;
				entity.remove();
			}
			case "tick" -> {
				// Time passes only on tick lines, not twenty ticks a second as on a Bukkit server.
				for (int i = Integer.parseInt(w[1]); i > 0; i--) {
					tick++;
					for (BukkitRunnable task : List.copyOf(tasks)) if (task.tick(tick)) tasks.remove(task);
				}
			}
			case "list" -> entities.forEach(entity -> log(entity.toString()));
			case "stop" -> {
				plugin.onDisable();
				return false;
			}
			default -> log("unknown command: " + line);
		}
		return true;
	}

	private Entity entity(String name) { return entities.stream().filter(entity -> entity.name.equals(name)).findFirst().orElseThrow(); }
	private Player player(String name) { return (Player) entity(name); }

	// The Q key: the item appears at the player's spot; cancelled, it goes and the stack stays in hand
	private void drop(Player player) {
		Item item = world.dropItem(player.getLocation(), player.hand);
		PlayerDropItemEvent event = new PlayerDropItemEvent(player, item);
		pluginManager.callEvent(event);
		if (event.isCancelled()) item.remove();
		else player.hand = new ItemStack(Material.AIR, 0);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		do line = in.readLine(); while (server.run(line == null ? "stop" : line));
	}
}
