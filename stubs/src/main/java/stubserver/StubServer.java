// Stand-in for a Bukkit/Spigot game server (see README): it loads a plug-in jar as a server does,
// and its console lets a person type what players do. Not the real server.
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StubServer implements Server, PluginManager, BukkitScheduler {

    /** Every line the server printed, in order. */
    public final List<String> output = Collections.synchronizedList(new ArrayList<>());
    /** The latest player object under each name, online or not. */
    private final Map<String, StubPlayer> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final BlockingQueue<Runnable> mainThread = new LinkedBlockingQueue<>();
    private boolean running = true;

    public StubServer() {
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml from the jar, loads the main class from it, then onEnable with plugins/<name>/. */
    public JavaPlugin load(File jar) throws Exception {
        Map<String, Object> description;
        try (JarFile file = new JarFile(jar);
             Reader reader = new InputStreamReader(file.getInputStream(file.getEntry("plugin.yml")), StandardCharsets.UTF_8)) {
            description = new Yaml().load(reader);
        }
        Object declared = description.get("commands");
        if (declared instanceof Map) {
            for (Object command : ((Map<?, ?>) declared).keySet()) {
                commands.put(command.toString().toLowerCase(Locale.ROOT), new PluginCommand(command.toString()));
            }
        }
        String name = (String) description.get("name");
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(name, new File("plugins", name));
        plugin.onEnable();
        return plugin;
    }

    void print(String line) {
        System.out.println(line);
        output.add(line);
    }

    public Player join(String name) {
        StubPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        if (player != null && player.isOnline()) {
            print(name + " is already online");
            return player;
        }
        player = new StubPlayer(this, player == null ? name : player.getName(), true);
        players.put(name.toLowerCase(Locale.ROOT), player);
        print(player.getName() + " joined");
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        StubPlayer player = (StubPlayer) getPlayer(name);
        if (player != null) {
            player.online = false;
            print(player.getName() + " left");
        }
    }

    /** A player types a line: a command goes to the executor of the plug-in that declares it. */
    public void chat(String name, String text) {
        Player player = getPlayer(name);
        if (player == null) {
            print(name + " is not online");
        } else if (!text.startsWith("/")) {
            // Plain chat goes straight to every known player, and sendMessage drops those offline;
            // no chat event is fired, as Bukkit would do first.
            for (StubPlayer other : players.values()) {
                other.sendMessage("<" + player.getName() + "> " + text);
            }
        } else {
            String[] words = text.substring(1).split(" ");
            PluginCommand command = getPluginCommand(words[0]);
            if (command == null || command.getExecutor() == null) {
                player.sendMessage("Unknown command.");
                return;
            }
            // The executor's result is not used; in Bukkit a false result shows the command's
            // usage line from plugin.yml.
            command.getExecutor().onCommand(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    /** A click on a slot of the player's open panel; a click nobody cancels takes the item out. */
    public void click(String name, int slot) {
        StubPlayer player = (StubPlayer) getPlayer(name);
        InventoryView view = player == null ? null : player.view;
        if (view == null || slot < 0 || slot >= view.getTopInventory().getSize()) {
            print(name + " has no panel open with a slot " + slot);
            return;
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            // An uncancelled click here deletes the item, while in Bukkit it lifts the item onto
            // the player's cursor.
            view.getTopInventory().setItem(slot, null);
            print("[" + name + "] took the item out of slot " + slot);
        }
    }

    /** Prints an opened panel: every slot that holds something other than the glass filler. */
    void show(String name, InventoryView view) {
        print("[" + name + "] opens \"" + view.getTitle() + "\"");
        Inventory inventory = view.getTopInventory();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null && !item.getType().name().endsWith("GLASS_PANE")) {
                ItemMeta meta = item.getItemMeta();
                print("  slot " + slot + ": " + item.getType() + " \"" + meta.getDisplayName() + "\" "
                        + (meta.getLore() == null ? "" : meta.getLore()));
            }
        }
    }

    /** Runs the tasks queued for the main thread. */
    public void runTasks() {
        Runnable task;
        while ((task = mainThread.poll()) != null) {
            task.run();
        }
    }

    @Override
    public Player getPlayer(String name) {
        // Matches only the whole name, ignoring case; Bukkit's getPlayer also takes the start of
        // an online player's name and picks the closest match.
        StubPlayer player = players.get(name.toLowerCase(Locale.ROOT));
        return player != null && player.isOnline() ? player : null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return players.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new StubPlayer(this, name, false));
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StubInventory(size, title);
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // The plug-in is not recorded, and handlers have no priority; Bukkit keeps each listener
        // under its plug-in.
        listeners.add(listener);
    }

    @Override
    public void callEvent(Event event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            // Only public methods are searched, where Bukkit also finds non-public handlers
            // declared in the listener's own class.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        // A failing handler stops the whole call here; Bukkit logs the exception
                        // and goes on with the other handlers.
                        throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        // Tasks wait until runTasks or the console loop polls them; Bukkit runs them on the next
        // server tick.
        mainThread.add(task);
        return new BukkitTask() {
        };
    }

    /** One typed console line. */
    void type(String line) {
        String[] words = line.trim().split(" ");
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            chat(line.substring(0, colon), line.substring(colon + 2));
        } else if (line.trim().equals("stop")) {
            running = false;
        } else if (words.length == 2 && words[0].equals("join")) {
            join(words[1]);
        } else if (words.length == 2 && words[0].equals("quit")) {
            quit(words[1]);
        } else if (words.length == 3 && words[0].equals("click") && words[2].matches("\\d+")) {
            click(words[1], Integer.parseInt(words[2]));
        } else if (!line.isBlank()) {
            print("Lines: join <name> | quit <name> | <name>: <text or /command> | click <name> <slot> | stop");
        }
    }

    /** Loads the plug-in jar named by the first argument, then reads typed lines until stop. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        server.load(new File(args[0]));
        server.type("help");
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String typed = line;
                    server.mainThread.add(() -> server.type(typed));
                }
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            server.mainThread.add(() -> server.type("stop"));
        });
        reader.setDaemon(true);
        reader.start();
        // Typed lines and the plug-in's tasks run here, one at a time, on the main thread.
        while (server.running) {
            try {
                server.mainThread.take().run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        System.exit(0);
    }
}
