// Stand-in for a Bukkit/Spigot server's chest-style panel (see README). Not the real server.
package stubserver;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

final class StubInventory implements Inventory {

    private final ItemStack[] items;
    final String title;

    StubInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }
}
