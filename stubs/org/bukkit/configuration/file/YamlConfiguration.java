// Stand-in for the server API's YAML configuration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
