// Bukkit API stand-in
package org.bukkit;

public enum Sound { ENTITY_ARROW_HIT_PLAYER }
