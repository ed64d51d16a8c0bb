/*
 * Assembles the sword from a dropped stone sword and a dropped stack of exactly 64 end crystals
 * lying together. Each qualifying drop schedules a one-off check 40 ticks later. The check
 * searches within one block of the dropped item for the other component. If it finds it, it
 * removes both item entities and drops the template sword one block above.
 */
package com.fenbevia.meteoritesword;

import java.util.Collection;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class SwordCreationListener implements Listener {

    private final MeteoriteSword instance;
    private final ItemStack sword;

    public SwordCreationListener(MeteoriteSword instance, ItemStack sword) {
        this.instance = instance;
        this.sword = sword;
    }

    // Every time a player drops a stone sword or a full stack of end crystals,
    // check for the other component 40 ticks later
    @EventHandler
    public void onSwordComponentDrop(PlayerDropItemEvent event) {
        Item droppedItem = event.getItemDrop();

        // The sword is matched by type only, so any stone sword starts a check. Crystals count
        // only as a full stack, so dropping 63 schedules nothing.
        if (droppedItem.getItemStack().getType() == Material.STONE_SWORD
                || (droppedItem.getItemStack().getType() == Material.END_CRYSTAL
                        && droppedItem.getItemStack().getAmount() == 64)) {
            new ItemProximityCheck(droppedItem).runTaskLater(instance, 40);
        }
    }
    private class ItemProximityCheck extends BukkitRunnable {

        private final Item droppedItem;
        private final ItemStack targetItem;

        public ItemProximityCheck(Item droppedItem) {
            this.droppedItem = droppedItem;
            if (droppedItem.getItemStack().getType() == Material.STONE_SWORD) {
                this.targetItem = new ItemStack(Material.END_CRYSTAL, 64);
            } else {
                this.targetItem = new ItemStack(Material.STONE_SWORD, 1);
            }
        }

        public void run() {

            // When both components were dropped, each drop has its own check; whichever runs
            // second finds its item already removed and does nothing.
            if (droppedItem.isValid()) {

                Collection<Entity> nearbyEntities = droppedItem.getNearbyEntities(1, 1, 1);

                // Check items within the droppedItem's radius
                for (Entity entity : nearbyEntities) {
                    // equals compares type, amount and meta, so the partner must be a plain stone
                    // sword with no meta, or exactly 64 plain crystals; a damaged or renamed sword
                    // does not match.
                    if (entity.isValid() && entity instanceof Item && ((Item) entity).getItemStack().equals(targetItem)) {
                        // The desired item is in proximity
                        droppedItem.remove();
                        entity.remove();
                        droppedItem.getWorld().dropItem(droppedItem.getLocation().add(0, 1, 0), sword);
                        break;

                    }
                }
            }
        }

    }

}
