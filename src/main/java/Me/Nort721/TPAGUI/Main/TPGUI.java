/*
 * Acts as the plugin's entry point, and onEnable does the setup. It starts bStats metrics,
 * registers the click listener, writes the default config and adds the cmd.tpg.use permission. It
 * also records whether the server version string contains "1.8.8". The /tpg command builds a
 * 36-slot inventory titled "TPGUI" with a close wool, a reset slime ball and one head per online
 * player, and PluginListener handles that inventory by its title and by item type.
 */
package Me.Nort721.TPAGUI.Main;

import Me.Nort721.TPAGUI.Listeners.PluginListener;
import Me.Nort721.TPAGUI.bStats.MetricsLite;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TPGUI extends JavaPlugin {

    /**
     * Set in onEnable and read by both classes to choose between the string-named and the enum
     * sound constants.
     */
    public static boolean is1_8_8;

    @Override
    public void onEnable() {
            PluginDescriptionFile pdfFile = this.getDescription();
            Logger logger = this.getLogger();
            
            new MetricsLite(this);
            
            registerEvents();
            registerConfig();
            registerPermissions();

            // This is a plain substring test, so any version string containing "1.8.8" anywhere
            // sets the flag to true.
            is1_8_8 = Bukkit.getServer().getVersion().contains("1.8.8");
            
            logger.info(pdfFile.getName() + " has been enabled!");
    }

    @Override
    public void onDisable() {
            PluginDescriptionFile pdfFile = this.getDescription();
            Logger logger = this.getLogger();
            
            logger.info(pdfFile.getName() + " has been disabled");
    }
    
    private void registerEvents(){
            PluginManager pm = getServer().getPluginManager();
            pm.registerEvents(new PluginListener(this), this);
    }
    
    private void registerConfig() {
    	// copyDefaults merges the defaults from the bundled config.yml, and saveConfig writes them
    	// out, so the listener finds "prefix" and "server message".
    	getConfig().options().copyDefaults(true);
        saveConfig();
    }
    
    private void registerPermissions(){
		Permission p = new Permission("cmd.tpg.use");
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(p);	
    }
	
	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning false for the console makes Bukkit show the command's usage text after this
		// message.
		if(!(sender instanceof Player)){
			sender.sendMessage("you must be a player to use this command!");
			return false;
		}
		
		Player player = (Player) sender;
		
		if(player.hasPermission("cmd.tpg.use")){
			if(command.getName().equalsIgnoreCase("tpg")){
				
				// The title "TPGUI" is the key the listener uses to recognise this inventory.
				Inventory inv = Bukkit.createInventory(null, 36, "TPGUI");
	
				// Damage value 14 makes the wool red; the listener closes the inventory on a click
				// on any wool.
				ItemStack close = new ItemStack(Material.WOOL, 1, (short) 14);
				ItemStack reset = new ItemStack(Material.SLIME_BALL);
				
				ItemMeta resetmeta = reset.getItemMeta();
				resetmeta.setDisplayName(ChatColor.GREEN + "Reset heads");
				reset.setItemMeta(resetmeta);

				ItemMeta closemeta = close.getItemMeta();
				closemeta.setDisplayName(ChatColor.RED + "Close");
				close.setItemMeta(closemeta);
				
				inv.setItem(0, close);
				inv.setItem(1, reset);
				
	
				// The two buttons take slots 0 and 1, and addItem fills the first free slots after
				// them, so at most 34 heads fit in the 36 slots.
				int j = Bukkit.getOnlinePlayers().size();
				Player[] playerArray = new Player[j];
            
				Bukkit.getOnlinePlayers().toArray(playerArray);
            
				for(int i = 0; i < j; i++){
               
					// Using SkullType.PLAYER's ordinal as the damage value selects the player-head
					// variant, whose SkullMeta owner sets the skin.
					ItemStack plbutton = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
					
					@SuppressWarnings("deprecation")
					SkullMeta plbuttonmeta = (SkullMeta) plbutton.getItemMeta();
					plbuttonmeta.setOwner(playerArray[i].getName());
                	
					// The display name is the player's bare name, which the listener compares
					// exactly to pick the teleport target.
					plbuttonmeta.setDisplayName(playerArray[i].getName());
					plbutton.setItemMeta(plbuttonmeta);
                	
					inv.addItem(plbutton);
            }
            
				player.openInventory(inv);

                if(is1_8_8){
                    player.playSound(player.getEyeLocation(), Sound.valueOf("NOTE_PLING"), 1, 1);
                } else {
                    player.playSound(player.getEyeLocation(), Sound.BLOCK_NOTE_PLING, 1, 1);
                }
		}
	}
	// Players always get true, even without the permission, so no usage text is shown to them.
	return true;
    }
}
