// Stand-in for the Bukkit server, and the start: enables the plug-in, then runs typed lines.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final String version;
	private final PluginManager pluginManager = new PluginManager();

	private Server(String version) {
		this.version = version;
	}

	public String getVersion() {
		return "git-Spigot (MC: " + version + ")";
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		// Each run replaces the static server, as the repeated runs in the tests need;
		// Bukkit.setServer throws once a server is set.
		Server server = Bukkit.server = new Server(args.length > 0 ? args[0] : "1.12.2");
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(description, new File("plugins", description.getName()));
		plugin.onEnable();
		CommandSender console = System.out::println;
		Scanner in = new Scanner(System.in, "UTF-8");
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) {
			String[] words = line.split("\\s+");
			Player player = server.players.get(words[0]);
			CommandSender sender = words[0].equals("console") ? console : player;
			if (words[0].equals("join") && words.length > 1) {
				boolean op = words.length > 2 && words[2].equals("op");
				server.players.put(words[1], new Player(words[1], op, new Location(100 * server.players.size(), 64, 0)));
			} else if (words[0].equals("leave") && words.length > 1) {
				server.players.remove(words[1]);
			} else if (sender != null && words.length > 1 && words[1].startsWith("/")) {
				String label = words[1].substring(1);
				if (description.getCommands().containsKey(label)) {
					// The boolean onCommand returns is ignored; Bukkit sends the command's usage
					// message when it is false.
					plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
				} else {
					sender.sendMessage("Unknown command.");
				}
			} else if (player != null && words.length == 3 && words[1].equals("click")) {
				server.click(player, words[2]);
			} else {
				System.out.println("Unknown line: " + line);
			}
		}
		plugin.onDisable();
	}

	private void click(Player player, String where) throws Exception {
		Inventory inventory = where.equals("outside") ? null : player.getOpenInventory();
		int slot = inventory == null ? -1 : Integer.parseInt(where);
		ItemStack item = inventory == null ? null : inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, item == null && inventory != null ? new ItemStack(Material.AIR) : item);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			System.out.println(player.getName() + " takes " + item + " out of " + inventory.getName());
		}
	}
}
