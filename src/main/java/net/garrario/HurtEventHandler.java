/*
 * Moves damage aimed at a player onto another player whose UUID is stored on a tether item in the
 * victim's main inventory. Stacks are checked in inventory order, and the first one naming a
 * different, living player in the same level gets the damage.
 */
package net.garrario;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public class HurtEventHandler {
    @SubscribeEvent
    public void preventDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Player player) {
            Item tetherItem = GarraRio.TETHER_ITEM.get();
            // Only the main items list is scanned.
            for (ItemStack itemStack : player.getInventory().items) {
                if (itemStack.getItem() == tetherItem) {
                    String uuid = itemStack.get(GarraRio.PLAYER_UUID);
                    if (uuid != null) {
                        // A malformed stored string makes fromString throw. A player outside this
                        // level comes back null, and the next stack is tried.
                        Player protector = player.level().getPlayerByUUID(UUID.fromString(uuid));
                        if (protector != null) {
                            GarraRio.LOGGER.info(protector.getName().toString());
                            GarraRio.LOGGER.info(player.getName().toString() + event.getOriginalAmount());
                            // Skipping keeps scanning, so a self-bound stack does not stop a later
                            // valid one.
                            if (protector == player || !protector.isAlive()) {
                                continue;
                            }
                            // No redirection if the protector carries a tether item too
                            for (ItemStack protectorStack : protector.getInventory().items) {
                                if (protectorStack.getItem() == tetherItem) {
                                    // Returning ends the whole handler, so the victim takes the
                                    // damage normally.
                                    return;
                                }
                            }
                            // This uses the current amount, which may already be changed from the
                            // original. The hurt call raises this event again for the protector,
                            // which stops there because the protector holds no tether.
                            protector.hurt(event.getSource(), event.getAmount());
                            event.setCanceled(true);
                            return;
                        }
                    }
                }
            }
        }
    }
}
