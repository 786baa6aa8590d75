// Stand-in for the Bukkit API: a player, who keeps and prints each message sent to him.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender {
    private final World world;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final List<String> messages = new ArrayList<>();
    private double health = 20;
    private int foodLevel = 20;

    public Player(World world) {
        this.world = world;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Fixed at 20 here, while Bukkit's maximum health can be changed.
     */
    public double getMaxHealth() {
        return 20;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Takes any value here, while Bukkit throws IllegalArgumentException below 0 or above the
     * maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[to player] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
