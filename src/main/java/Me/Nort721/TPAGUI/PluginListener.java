/*
 * Reacts to clicks in the inventory titled TPGUI, choosing an action by the clicked item's
 * material. A skull teleports the clicker to the online player whose display name matches the
 * skull's, then broadcasts the configured prefix and server message. Wool closes the menu, and any
 * other item only plays a sound. Every branch except an unmatched skull cancels the click.
 */
package Me.Nort721.TPAGUI;

import Me.Nort721.TPAGUI.Main.TPGUI;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class PluginListener implements Listener {
	/**
	 * Source of the config that supplies the prefix and server message.
	 */
	private TPGUI plugin;
	
	public PluginListener(TPGUI pl) {
		plugin = pl;
	}
	@EventHandler
	public void onPlayerClick(InventoryClickEvent e) {
		// A click outside any inventory reports a null clicked inventory, so it is ignored.
		if ( e.getClickedInventory() == null ) {
			return;
		}
		if(e.getClickedInventory().getName().equals("TPGUI")) {
			Player p = (Player) e.getWhoClicked();
			if(e.getCurrentItem().getType() == Material.SKULL_ITEM) {
					p.playSound(p.getEyeLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
					// Copies the online players into an array sized from their count so they can
					// be indexed.
					int j = Bukkit.getOnlinePlayers().size();
					Player[] playerArray = new Player[j];
					Bukkit.getOnlinePlayers().toArray(playerArray);
					String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
					String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("server message"));
					for(int i = 0; i < j; i++) {
						if(playerArray[i].getDisplayName().equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
							p.teleport(playerArray[i]);
                            // %player1% becomes the clicker's name and %player2% the target's
                            // name.
                            message = message.replaceAll("%player1%", p.getName());
                            message = message.replaceAll("%player2%", playerArray[i].getName());
							Bukkit.broadcastMessage( prefix + message );
                            e.setCancelled(true);
							return;
						}
					}
				} else {
					if(e.getCurrentItem().getType() == Material.WOOL){
						e.setCancelled(true);
						p.playSound(p.getEyeLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
						p.closeInventory();
					} else {
						if(e.getCurrentItem().getType() == Material.SLIME_BALL) {
							p.playSound(p.getEyeLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
							e.setCancelled(true);
						} else {
							p.playSound(p.getEyeLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
							e.setCancelled(true);
						}
					}
				}
		}
	}
}
