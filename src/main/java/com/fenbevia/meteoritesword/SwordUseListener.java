/*
 * Starts meteor strikes with the sword. A player's melee hit while holding it marks the victim.
 * Throwing it with the drop key cancels the drop and marks every living entity nearby instead.
 * Inventory clicks that move the sword out put the player's UUID on a list for 5 ticks, so the
 * drop they cause goes through normally.
 */
package com.fenbevia.meteoritesword;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SwordUseListener implements Listener {

    private final MeteoriteSword instance;
    private final ItemStack sword;

    public SwordUseListener(MeteoriteSword instance, ItemStack sword) {
        this.instance = instance;
        this.sword = sword;
    }

    // Activate the sword's ability by hitting any entity
    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if (event.getDamager() instanceof Player) {
            // Sweep hits count too, so each entity caught by a sweep gets its own strike.
            if ((event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK || event.getCause() == EntityDamageEvent.DamageCause.ENTITY_SWEEP_ATTACK)
                    && ((Player) event.getDamager()).getInventory().getItemInMainHand().equals(sword)) {
                markForStrike(event.getEntity(), (Player) event.getDamager());
            }
        }
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {

        // A listed player drops the sword normally; for anyone else the drop is cancelled, so the
        // sword stays with the player.
        if (event.getItemDrop().getItemStack().equals(sword) && !tempDropList.contains(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
            // Strike all nearby living entities; if the drop did not come from an
            // inventory interaction, we know that the item was thrown out
            Collection<Entity> nearbyEntities = event.getPlayer().getNearbyEntities(20, 20, 20);

            // The radius is 20 on each axis, so the search covers a 40-block box centred on the
            // player.
            for (Entity entity : nearbyEntities) {
                if (entity instanceof LivingEntity) {
                    markForStrike(entity, event.getPlayer());
                }
            }
        }
    }

    // A list containing any players who have recently dropped the item through an inventory interaction
    List<UUID> tempDropList = new ArrayList<UUID>();

        @EventHandler
    public void openInventoryDropDetector(InventoryClickEvent event) {
        // Slot -999 is a click outside the window, which throws the cursor item; DROP and
        // CONTROL_DROP throw the clicked slot; any creative click is listed without checking the
        // item.
        if ((event.getSlot() == -999 && event.getWhoClicked().getItemOnCursor().equals(sword)) || ((event.getClick() == ClickType.DROP || event.getClick() == ClickType.CONTROL_DROP) && sword.equals(event.getCurrentItem())) || (event.getClick() == ClickType.CREATIVE)) {
            UUID uuid = event.getWhoClicked().getUniqueId();
            tempDropList.add(uuid);

            // Repeated clicks add duplicate entries and each removal takes out only one, so the
            // player stays listed until the last scheduled removal runs.
            new removeUUIDFromArrayListRunnable(uuid).runTaskLater(instance, 5);
        }
    }

    private class removeUUIDFromArrayListRunnable extends BukkitRunnable {

        private final UUID uuid;
        public removeUUIDFromArrayListRunnable(UUID uuid) {
            this.uuid = uuid;
        }

        public void run () {
            tempDropList.remove(uuid);
        }
    }

    // Mark the entity for delayed strike
    private void markForStrike(Entity entityToStrike, Player striker) {
        // Creating the runnable plays the sound and starts the marker at once; the explosion
        // follows 30 ticks later.
        new MeteorStrikeRunnable(entityToStrike, striker, instance).runTaskLater(instance, 30);
    }    
}
