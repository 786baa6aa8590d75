/*
 * Drives the BedRecovery plug-in through the stub Server: each test builds a Server on a JUnit
 * temporary plugins folder, types /br commands as the player or as a console lambda, and fires a
 * bed-leave event through leaveBed. The type helper clears the player's message list before
 * dispatching, so its result holds only that command's replies. Tests that need settings write
 * config.yml into plugins/BedRecovery, then build a new Server so the plug-in starts with that
 * file, or stop the server and read the file it saved.
 */
package me.mimetec.BedRecovery;

import static org.bukkit.ChatColor.*;
import static org.bukkit.Material.*;
import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BedRecoveryTest {
    /**
     * Each pair is a /br argument and the text that its toggle reply begins with; blind and
     * confusion start disabled and the rest enabled, as eachOptionTogglesAndSaysSo assumes.
     */
    static final String[][] OPTIONS = {{"health", "Health recovery"}, {"hunger", "Hunger recovery"},
            {"armor", "Armor durability recovery"}, {"weapon", "Weapon durability recovery"},
            {"tool", "Tool durability recovery"}, {"blind", "Blind effect"}, {"confusion", "Confusion effect"}};
    /**
     * leaveBed puts these in every third slot from 35 down, so the eleventh item, the carrot
     * stick, lands in slot 35 - 3 * 10 = 5.
     */
    static final Material[] ITEMS = {IRON_CHESTPLATE, DIAMOND_SWORD, BOW, IRON_AXE, DIAMOND_PICKAXE,
            IRON_SPADE, GOLD_HOE, FLINT_AND_STEEL, FISHING_ROD, SHEARS, CARROT_STICK};

    @TempDir
    File plugins;
    Server server;
    /**
     * JUnit makes a new test instance for each test by default, so each test starts with a fresh
     * player at 20 health and 20 food.
     */
    Player player = new Player(new World());

    @BeforeEach
    void start() throws Exception {
        // A new Server per test reloads the plug-in, with its data folder under the still-empty
        // temporary folder.
        server = new Server(plugins);
    }

    List<String> type(String line) {
        player.getMessages().clear();
        server.dispatch(player, line);
        // Copied so that the next call's clear does not empty a list that a test still holds.
        return new ArrayList<>(player.getMessages());
    }

    /** Damages the player and his items (worn boots, and ITEMS from slot 35 down), then leaves the bed at time. */
    List<ItemStack> leaveBed(long time) throws Exception {
        player.setHealth(6);
        player.setFoodLevel(4);
        List<ItemStack> items = new ArrayList<>();
        // Written into the inventory's own armor array, slot 0, so the plug-in sees the boots;
        // they become items.get(0).
        items.add(player.getInventory().getArmorContents()[0] = new ItemStack(LEATHER_BOOTS, (short) 30));
        for (int i = 0; i < ITEMS.length; i++) {
            items.add(new ItemStack(ITEMS[i], (short) 9));
            // items.get(i + 1) is the stack just added, because index 0 already holds the boots.
            player.getInventory().setItem(35 - 3 * i, items.get(i + 1));
        }
        player.getMessages().clear();
        player.getWorld().setTime(time);
        server.getPluginManager().callEvent(new PlayerBedLeaveEvent(player));
        return items;
    }

    @Test
    void statusShowsTheDefaultsThenTheHelp() {
        List<String> lines = type("br");
        // 15 lines: indexes 1 to 7 give the status of the seven options and 8 to 14 give one help
        // line each, with one more line at index 0.
        assertEquals(15, lines.size());
        assertEquals(GRAY + "Health Recovery : " + GREEN + "true", lines.get(1));
        assertEquals(GRAY + "Blind effect : " + RED + "disabled", lines.get(6));
        assertEquals("Type " + YELLOW + "/br health" + WHITE + " to toggle health recovery", lines.get(8));
        assertEquals("Type " + YELLOW + "/br confusion" + WHITE + " to toggle confusion effect", lines.get(14));
        List<String> console = new ArrayList<>();
        // The console is a CommandSender lambda and must get exactly the same lines as the player.
        server.dispatch(console::add, "br");
        assertEquals(lines, console);
    }

    @Test
    void eachOptionTogglesAndSaysSo() {
        for (String[] option : OPTIONS) {
            String off = option[1] + " has been " + RED + "disabled", on = option[1] + " has been " + GREEN + "enabled";
            boolean wasOn = !option[0].equals("blind") && !option[0].equals("confusion");
            assertEquals(Arrays.asList(wasOn ? off : on), type("br " + option[0]));
            // The upper-case argument must work too and turns the option back, so every option
            // ends at its default.
            assertEquals(Arrays.asList(wasOn ? on : off), type("br " + option[0].toUpperCase()));
        }
        List<String> console = new ArrayList<>();
        // Blind is back off after the loop, so the console's toggle enables it.
        server.dispatch(console::add, "br blind");
        assertEquals(Arrays.asList("Blind effect has been " + GREEN + "enabled"), console);
    }

    @Test
    void wrongArgumentsChangeNothing() {
        List<String> status = type("br");
        String invalid = "Arguments not valid, type " + GREEN + "/br " + WHITE + "for help";
        assertEquals(Arrays.asList(invalid), type("br fly"));
        assertEquals(Arrays.asList(invalid), type("br health now"));
        // The status must read the same after both invalid commands.
        assertEquals(status, type("br"));
    }

    @Test
    void leavingTheBedAtDawnRestoresWhatIsOn() throws Exception {
        File folder = new File(plugins, "BedRecovery");
        folder.mkdirs();
        // The effect times are in seconds: 3 and 7 seconds are expected as 60 and 140 ticks at 20
        // ticks per second.
        Files.write(new File(folder, "config.yml").toPath(), Arrays.asList(
                "Blind: true", "BlindTime: 3", "Confusion: true", "ConfusionTime: 7"));
        server = new Server(plugins);
        List<ItemStack> items = leaveBed(0);
        assertEquals(20, player.getHealth());
        assertEquals(20, player.getFoodLevel());
        for (ItemStack item : items) {
            // Each damaged item except the carrot stick must be back to 0 damage, the boots
            // included.
            assertEquals(item.getType() == CARROT_STICK ? 9 : 0, item.getDurability(), item.getType().name());
        }
        assertEquals(60, player.getPotionEffect(BLINDNESS).getDuration());
        assertEquals(140, player.getPotionEffect(CONFUSION).getDuration());
        assertEquals(5, player.getMessages().size());
    }

    @Test
    void leavingTheBedLeavesAloneWhatIsOffOrAnotherTime() throws Exception {
        // Time 18000 must change nothing and send no message.
        List<ItemStack> items = leaveBed(18000);
        assertEquals(6, player.getHealth());
        assertEquals(30, items.get(0).getDurability());
        assertEquals(Arrays.asList(), player.getMessages());

        // Turns health, armor and tool off and blind on; hunger, weapon and confusion keep their
        // defaults.
        for (String option : new String[] {"health", "armor", "tool", "blind"}) {
            type("br " + option);
        }
        items = leaveBed(0);
        assertEquals(6, player.getHealth());
        assertEquals(20, player.getFoodLevel());
        assertEquals(30, items.get(0).getDurability());
        // Index 1 is the chestplate (armor off, keeps 9), index 2 the sword (weapon on, repaired)
        // and index 4 the iron axe (tool off, keeps 9).
        assertEquals(9, items.get(1).getDurability());
        assertEquals(0, items.get(2).getDurability());
        assertEquals(9, items.get(4).getDurability());
        // With no config.yml, blindness lasts 100 ticks, that is 5 seconds, matching the
        // BlindTime: 5 that the next test finds saved.
        assertEquals(100, player.getPotionEffect(BLINDNESS).getDuration());
        assertNull(player.getPotionEffect(CONFUSION));
    }

    @Test
    void disableSavesTheSettingsForTheNextStart() throws Exception {
        type("br health");
        type("br blind");
        // stop runs the plug-in's onDisable, which must write config.yml.
        server.stop();
        List<String> saved = Files.readAllLines(new File(plugins, "BedRecovery/config.yml").toPath());
        assertTrue(saved.containsAll(Arrays.asList("Health: false", "Blind: true", "BlindTime: 5")), saved.toString());
        // A fresh server must read the saved settings back.
        server = new Server(plugins);
        List<String> status = type("br");
        assertEquals(GRAY + "Health Recovery : " + RED + "false", status.get(1));
        assertEquals(GRAY + "Blind effect : " + GREEN + "enabled", status.get(6));
    }
}
