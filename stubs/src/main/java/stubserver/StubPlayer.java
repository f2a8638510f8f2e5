// Stand-in for a Bukkit/Spigot player connection (see README). Not the real server.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** One connection, or a known name that is offline; equal to any player with the same UUID. */
final class StubPlayer implements Player {

    private final StubServer server;
    private final String name;
    private final UUID uuid;
    boolean online;
    InventoryView view;

    StubPlayer(StubServer server, String name, boolean online) {
        this.server = server;
        this.name = name;
        // Derives the UUID from the name as an offline-mode server does; a server in online mode
        // takes the account's UUID.
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.online = online;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    /** Printed as the player reads it; a connection that has quit receives nothing. */
    @Override
    public void sendMessage(String message) {
        if (online) {
            server.print("[" + name + "] " + message);
        }
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(BaseComponent component) {
                // Only text and click commands are printed; colours and hover text of the
                // component are left out.
                StubPlayer.this.sendMessage(render(component));
            }
        };
    }

    /** The component's text, each click command after its text in braces. */
    private static String render(BaseComponent component) {
        StringBuilder text = new StringBuilder(component instanceof TextComponent ? ((TextComponent) component).getText() : "");
        if (component.getClickEvent() != null) {
            text.append("{").append(component.getClickEvent().getValue()).append("}");
        }
        if (component.getExtra() != null) {
            for (BaseComponent extra : component.getExtra()) {
                text.append(render(extra));
            }
        }
        return text.toString();
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        HumanEntity player = this;
        view = new InventoryView() {
            public Inventory getTopInventory() {
                return inventory;
            }

            public HumanEntity getPlayer() {
                return player;
            }

            public String getTitle() {
                return ((StubInventory) inventory).title;
            }
        };
        server.show(name, view);
        return view;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OfflinePlayer && ((OfflinePlayer) o).getUniqueId().equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }
}
