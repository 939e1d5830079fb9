/*
 * Runs the clicks made inside the "TPGUI" inventory that TPGUI.onCommand opens, but only for
 * players with cmd.tpg.use. A head teleports the clicker to the online player whose name equals
 * the head's display name, then broadcasts the configured message. Red wool closes the inventory,
 * and the slime ball or any other item only plays a sound. Every item branch cancels the click so
 * nothing can be taken, and the static is1_8_8 flag set in onEnable picks the sound names.
 */
package Me.Nort721.TPAGUI.Listeners;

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
	 * Used only to read the "prefix" and "server message" entries from this plugin's config.
	 */
	private TPGUI plugin;		
	
	public PluginListener(TPGUI pl){
		this.plugin = pl;
	}
	
	        @EventHandler
	        public void onPlayerClick(InventoryClickEvent e){
	                // A click outside any inventory window gives a null clicked inventory, so
	                // returning here keeps getName below from being called on null.
	                if (e.getClickedInventory() == null) {
	                        return;
	                }
	                
	                // The inventory is matched by its title alone, so any inventory titled "TPGUI"
	                // gets this handling.
	                if(e.getClickedInventory().getName().equals("TPGUI")){
	                	Player p = (Player) e.getWhoClicked();
	                
	                	// Without the permission the event is left uncancelled, so the click acts
	                	// like a normal inventory click.
	                	if(p.hasPermission("cmd.tpg.use")){
	                		if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
	                			
	                			// On 1.8.8 the sound is found by name through valueOf at run time,
	                			// so that constant does not have to exist in the API compiled
	                			// against.
	                			if(TPGUI.is1_8_8){
                                    p.playSound(p.getEyeLocation(), Sound.valueOf("ENDERMAN_TELEPORT"), 1, 1);
                                }
                                else {
                                    p.playSound(p.getEyeLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 1);
                                }
	                			
	                			// Copies the online players into an array so they can be searched
	                			// by index.
	                			int j = Bukkit.getOnlinePlayers().size();
	                			Player[] playerArray = new Player[j];
	                			Bukkit.getOnlinePlayers().toArray(playerArray);
	                			
	                			String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
	                			String message = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("server message"));
	                			
	                			for(int i = 0; i < j; i++){
	                				
	                				// onCommand set the head's display name to the player's name,
	                				// so an exact match finds the target; if that player has since
	                				// logged off, nothing matches and the code falls through to
	                				// the cancel below the loop.
	                				if(playerArray[i].getName().equals(e.getCurrentItem().getItemMeta().getDisplayName())){
	                					p.teleport(playerArray[i]);
	                					
	                					// For example, a message "%player1% went to %player2%"
	                					// with clicker Alice and target Bob becomes "Alice went to
	                					// Bob", which is then sent to everyone after the prefix.
	                					message = message.replaceAll("%player1%", p.getName());
	                					message = message.replaceAll("%player2%", playerArray[i].getName());
	                					Bukkit.broadcastMessage(prefix + message);
	                					
	                					e.setCancelled(true);
	                					return;
	                				}
	                				
	                			}
	                			// Reached when no online player matches the clicked head.
	                			e.setCancelled(true);
	                			
	                		}
	                		else if (e.getCurrentItem().getType() == Material.WOOL) {
								// Cancelled before closing so the wool is not moved into the
								// player's inventory.
								e.setCancelled(true);

								if(TPGUI.is1_8_8){
                                    p.playSound(p.getEyeLocation(), Sound.valueOf("CLICK"), 1, 1);
                                } else {
                                    p.playSound(p.getEyeLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
                                }
		                		  p.closeInventory();
	                		}
	                		else if (e.getCurrentItem().getType() == Material.SLIME_BALL) {

                                if(TPGUI.is1_8_8){
                                    p.playSound(p.getEyeLocation(), Sound.valueOf("LEVEL_UP"), 1, 1);
                                }
                                else {
                                    p.playSound(p.getEyeLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
                                }
								e.setCancelled(true);
	                		}
	                		else {

                                if(TPGUI.is1_8_8){
                                    p.playSound(p.getEyeLocation(), Sound.valueOf("ITEM_BREAK"), 1, 1);
                                }
                                else {
                                    p.playSound(p.getEyeLocation(), Sound.ENTITY_ITEM_BREAK, 1, 1);
                                }
	                			e.setCancelled(true);
	            			}
	                	}
	                }
	        }
	}
