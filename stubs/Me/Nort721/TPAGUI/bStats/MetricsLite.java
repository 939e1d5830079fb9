// Stand-in for bStats' MetricsLite: logs what it would send; sends nothing.
package Me.Nort721.TPAGUI.bStats;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {
	public MetricsLite(JavaPlugin plugin) {
		plugin.getLogger().info("Metrics not sent: " + plugin.getDescription().getName() + " "
				+ plugin.getDescription().getVersion() + ", " + plugin.getServer().getVersion() + ", "
				+ Bukkit.getOnlinePlayers().size() + " online");
	}
}
