// Stand-in for Bukkit's HandlerList; the stand-in PluginManager dispatches by parameter type instead.
package org.bukkit.event;

public class HandlerList {
}
