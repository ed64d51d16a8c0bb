/*
 * Drops a delayed meteor on one entity. The constructor plays a hit sound to the striker and
 * starts a flame marker above the target. The caller then schedules run once. If the target is
 * still alive, run sprays a column of lava particles and explodes at the target, and it always
 * stops the marker.
 */
package com.fenbevia.meteoritesword;

import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class MeteorStrikeRunnable extends BukkitRunnable {

    private final Player striker;
    private final Entity entityToStrike;
    private final FlameTagger flameTagger;

    public MeteorStrikeRunnable(Entity entityToStrike, Player striker, MeteoriteSword instance) {
        this.entityToStrike = entityToStrike;
        this.striker = striker;
        striker.playSound(striker.getLocation(), Sound.ENTITY_ARROW_HIT_PLAYER, SoundCategory.VOICE, 10, 1);
        // Particle animation
        flameTagger = new FlameTagger(this.entityToStrike);
        // Delay 0 and period 2 ticks, so the marker shows at once and then repeats ten times a
        // second.
        flameTagger.runTaskTimer(instance, 0, 2);
    }

    // Constantly sends out a flame particle above an entity
    private class FlameTagger extends BukkitRunnable {

        private final Entity entity;
        public FlameTagger(Entity entity) {
            this.entity = entity;
        }

        public void run() {
            // The marker stops itself when the target dies, so it does not hang over a target
            // killed before the strike.
            if (entity.isDead()) {
                cancel();
                return;
            }
            entity.getWorld().spawnParticle(Particle.FLAME, entity.getLocation().add(0, 2.5, 0), 1, 0, 0, 0, 0);
        }
    }

    public void run() {
        // Actions to be carried out
        if (!entityToStrike.isDead()) {
            entityToStrike.getWorld().spawnParticle(Particle.LAVA, entityToStrike.getLocation().add(0,5,0), 1000, 0.3, 5 , 0.3, .001);
            // The explosion has power 4 and sets fire and breaks blocks; passing the striker as
            // the source credits the explosion to that player.
            entityToStrike.getWorld().createExplosion(entityToStrike.getLocation(), 4, true, true, striker);
        }
        // Must do cleanup
        flameTagger.cancel();
    }
}
