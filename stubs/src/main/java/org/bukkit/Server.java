// Stand-in for the Bukkit API and a Minecraft server: loads the plug-in that plugin.yml names, hands it
// the commands that a player types and the events, and from main, reads them at a console.
package org.bukkit;

import static org.bukkit.Material.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface that the server software implements, this class is
 * built directly and loads the one plug-in that plugin.yml names on the class path.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final JavaPlugin plugin;

    /** Loads and enables the plug-in, with its data folder in pluginsFolder. */
    @SuppressWarnings("unchecked")
    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand(name));
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Runs a command that the sender typed, without its slash. */
    public void dispatch(CommandSender sender, String line) {
        // Bukkit's dispatchCommand returns a boolean, while this one returns nothing and answers
        // an unknown name with its own message.
        String[] words = line.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        Player player = new Player(new World());
        player.setHealth(6);
        player.setFoodLevel(4);
        PlayerInventory inventory = player.getInventory();
        inventory.getArmorContents()[0] = new ItemStack(LEATHER_BOOTS, (short) 30);
        inventory.getArmorContents()[3] = new ItemStack(IRON_HELMET, (short) 80);
        Material[] types = {IRON_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_SWORD, BOW, IRON_AXE, DIAMOND_PICKAXE,
                IRON_SPADE, GOLD_HOE, FLINT_AND_STEEL, FISHING_ROD, SHEARS, CARROT_STICK};
        for (int i = 0; i < types.length; i++) {
            inventory.setItem(i, new ItemStack(types[i], (short) (10 + i)));
        }
        CommandSender console = message -> System.out.println("[to console] " + message);
        String help = "Type /br [option] as the player, br [option] as the console, bed <ticks> to leave the bed at that time of day, or stop";
        System.out.println(help);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.startsWith("/")) {
                server.dispatch(player, line.substring(1));
            } else if (line.matches("bed \\d+")) {
                player.getWorld().setTime(Long.parseLong(line.substring(4)));
                server.getPluginManager().callEvent(new PlayerBedLeaveEvent(player));
                System.out.println("health " + player.getHealth() + ", food " + player.getFoodLevel());
                List<ItemStack> items = new ArrayList<>(Arrays.asList(inventory.getArmorContents()));
                for (int i = 0; i < 36; i++) {
                    items.add(inventory.getItem(i));
                }
                for (ItemStack item : items) {
                    if (item != null) {
                        System.out.println(item.getType() + " durability " + item.getDurability());
                    }
                }
                for (PotionEffectType type : PotionEffectType.values()) {
                    PotionEffect effect = player.getPotionEffect(type);
                    if (effect != null) {
                        System.out.println(type + " " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
                    }
                }
            } else {
                server.dispatch(console, line);
            }
        }
        server.stop();
    }
}
