// Bukkit API stand-in
package org.bukkit.event.entity;

/**
 * Unlike Bukkit's, not an event, and not the by-entity event's parent.
 */
public class EntityDamageEvent {
	public enum DamageCause { ENTITY_ATTACK, ENTITY_SWEEP_ATTACK, PROJECTILE }
}
