// Stand-in for the Bukkit API: 36 slots and 4 worn armor pieces, handed out as held.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] items = new ItemStack[36];
    private final ItemStack[] armor = new ItemStack[4];

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** The worn pieces, boots first: the inventory's own array. */
    public ItemStack[] getArmorContents() {
        return armor;
    }
}
