/*
 * Loads the plugin's localized message strings and answers lookups, with optional placeholder
 * substitution. On first use the singleton copies each bundled lang/ file into the plugin's data
 * folder when it is missing. It then loads the copy whose base name matches the configured
 * language. Every getter reads that copy first and falls back to the same file inside the jar, so
 * keys missing from an older copy on disk still resolve.
 */
package com.jalretia.obteam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager {

    /**
     * Built when the class is first used. Construction reads OBTeam.getInstance().getConfig(), so
     * the plugin instance and its config must exist before any LanguageManager call.
     */
    private static LanguageManager instance = new LanguageManager();

    public static LanguageManager getInstance(){
        return instance;
    }

    /**
     * The editable copy in the plugin's data folder, consulted first by every getter.
     */
    private FileConfiguration configuration;
    /**
     * The same language file read from inside the jar; it answers any key the data-folder copy
     * lacks.
     */
    private FileConfiguration fromRessourceConfiguration;


    private LanguageManager(){


        List<File> files = loadConfigs();
        String lang = OBTeam.getInstance().getConfig().getString("language");
        for(File f : files){
            // The base name is the text before the first dot, compared without case: for language
            // "FR", the file fr.yml gives "fr" and matches.
            if(f.getName().split("\\.")[0].equalsIgnoreCase(lang)){
                configuration = YamlConfiguration.loadConfiguration(f);
                this.fromRessourceConfiguration = getRessourceConfig(f);
                break;
            }
        }

        // When no file matches, data-folder en.yml is loaded, with the bundled en.yml behind it.
        if(configuration == null){
            System.err.println("Cannot find language '"+lang+"', en will be used");
            File dest = new File("./plugins/"+ OBTeam.getInstance().getName()+"/lang/en.yml");
            configuration = YamlConfiguration.loadConfiguration(dest);
            this.fromRessourceConfiguration = getRessourceConfig(dest);
        }
    }

    /**
     * Returns one destination file per bundled language file under plugins/<plugin name>/lang/.
     * The bundled file is copied there only when the destination is missing, so edits already on
     * disk are kept. A file whose copy fails is deleted but still listed.
     */
    public List<File> loadConfigs() {
        List<File> files = new ArrayList<>();
        for(String f : getRessourcePath("lang/")) {
            File dir = new File("./plugins/" + OBTeam.getInstance().getName() + "/lang/");
            dir.mkdirs();
            File dest = new File("./plugins/" + OBTeam.getInstance().getName() + "/lang/" + f);
            files.add(dest);
            if (dest.exists()) {
                continue;
            }

            InputStream is = null;
            OutputStream os = null;
            boolean copied = false;
            try {
                os = new FileOutputStream(dest);

                is = this.getClass().getClassLoader().getResourceAsStream("lang/" + f);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                copied = true;

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The nested finally closes the output stream even when closing the input stream
                // throws.
                try {
                    try {
                        if (is != null)
                            is.close();
                    } finally {
                        if (os != null)
                            os.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A partial copy would pass for the server's own file on the next start.
            if (!copied)
                dest.delete();
        }

        return files;
    }

    /**
     * Opens the jar this class was loaded from as a zip and lists the last path segment of every
     * entry whose name contains path. For "lang/en.yml" the split gives two parts and yields
     * "en.yml". The directory entry "lang/" splits to one part, because split drops the trailing
     * empty string, so it is skipped. Returns an empty list when there is no code source.
     */
    private static ArrayList<String> getRessourcePath(String path){
        ArrayList<String> pathNames = new ArrayList<>();

        CodeSource src = LanguageManager.class.getProtectionDomain().getCodeSource();
        if( src != null ) {
            URL jar = src.getLocation();
            ZipInputStream zip = null;
            try {
                zip = new ZipInputStream( jar.openStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            ZipEntry entry;
            try {
                while( ( entry = zip.getNextEntry() ) != null ) {
                    String name = entry.getName();
                    String[] splitted = name.split("/");
                    if( ( name.contains(path) ) && splitted.length == 3) {
                        pathNames.add(splitted[2]);
                    }else if( ( name.contains(path) ) && splitted.length == 4) {
                        pathNames.add(splitted[3]);
                    }else if( ( name.contains(path) ) && splitted.length == 2) {
                        pathNames.add(splitted[1]);
                    }

                }
                zip.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return pathNames;
    }

    /**
     * The placeholder is used as a regular expression and toReplace as a regex replacement, so $
     * or \ in the replacement carry meaning; "%player%" has no special characters and matches
     * literally.
     */
    public String getString(String configPath, String placeholder, String toReplace){

        String res = configuration.getString(configPath);
        if(res == null){
            res = fromRessourceConfiguration.getString(configPath);
        }
        res = res.replaceAll(placeholder, toReplace);
        return res;
    }

    /**
     * Pairs placeholders and replacements by index, so toReplaces needs at least as many entries.
     * Pairs are applied in order, so text inserted by one pair can be matched by a later
     * placeholder.
     */
    public String getString(String configPath, String[] placeholders, String[] toReplaces){
        String res = configuration.getString(configPath);
        if(res == null){
            res = fromRessourceConfiguration.getString(configPath);
        }
        for(int i = 0; i < placeholders.length; i++){
            res = res.replaceAll(placeholders[i], toReplaces[i]);
        }

        return res;
    }

    public String getString(String configPath){
        String res = configuration.getString(configPath);
        if(res == null){
            res = fromRessourceConfiguration.getString(configPath);
        }
        return res;
    }

    /**
     * Returns a new list, so callers may change it without altering the loaded configuration.
     */
    public List<String> getList(String configPath){
        List<String> res = (List<String>) configuration.getList(configPath);
        if(res == null){
            res = (List<String>) fromRessourceConfiguration.getList(configPath);
        }
        return new ArrayList<>(res);
    }

    public List<String> getList(String configPath, String placeholder, String toReplace){
        List<String> res = (List<String>) configuration.getList(configPath);
        if(res == null){
            res = (List<String>) fromRessourceConfiguration.getList(configPath);
        }
        List<String> list = new ArrayList<>(res);
        list.replaceAll(lore -> lore.replaceAll(placeholder, toReplace));
        return list;
    }

    public List<String> getList(String configPath, String[] placeholders, String[] toReplaces){
        List<String> res = (List<String>) configuration.getList(configPath);
        if(res == null){
            res = (List<String>) fromRessourceConfiguration.getList(configPath);
        }
        List<String> list = new ArrayList<>(res);
        for(int i = 0; i < placeholders.length; i++){
            int finalI = i;
            list.replaceAll(lore -> lore.replaceAll(placeholders[finalI], toReplaces[finalI]));
        }

        return list;
    }

    /**
     * Loads the jar's lang/ entry that has the same name as the given data-folder file, for use as
     * the fallback configuration.
     */
    private FileConfiguration getRessourceConfig(File file){
        InputStream stream = this.getClass().getClassLoader().getResourceAsStream("lang/" + file.getName());
        return YamlConfiguration.loadConfiguration(new InputStreamReader(stream));

    }
}
