// Stand-in for HestiaCore (can't be had): its config.yml and discord.yml lie beside its plugin.yml.
package me.quartz.hestia;

import org.bukkit.plugin.java.JavaPlugin;

public class Hestia extends JavaPlugin {
}
