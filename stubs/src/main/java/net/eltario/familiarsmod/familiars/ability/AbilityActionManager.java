// Working replacement of the familiars core API: runs a player's familiar abilities: key presses, custom triggers, their annotation cooldowns and linked abilities.
package net.eltario.familiarsmod.familiars.ability;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.eltario.familiarsmod.familiars.api.AbilityRegistry;
import net.eltario.familiarsmod.familiars.handler.FamiliarEventHandler;
import net.eltario.factory.CooldownFactory;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Decisions (from the callers):
 * - An ability "belongs" to a player when the player's active familiar declares it
 *   (hasEquippedFamiliarWithAbility). isAbilityActive means the same: there is no toggle screen here,
 *   so an ability of the active familiar is on while that familiar is active.
 * - Annotation cooldowns (@AbilityCategory cooldown, ticks) are kept per player and ability against
 *   the level's game time; they gate pressAbilityKey and triggerCustomAbility.
 * - triggerCustomAbility runs the action synchronously when the ability belongs to the player, the
 *   player is on the server and it is off cooldown; it then starts the cooldown, records the ability
 *   as fired and calls its @LinkedAbilities "value" ability once. A fired main ability stays active
 *   (checkMainAbilityActive) until the familiar is dismissed or changed, which keeps the "primed"
 *   ticking linked ability running.
 * - pressAbilityKey is the plain stand-in for the core's ability keys.
 */
public class AbilityActionManager {
    private static final AbilityActionManager INSTANCE = new AbilityActionManager();

    /** the annotation cooldowns, by ability name */
    private final CooldownFactory.Table cooldowns = new CooldownFactory.Table();
    /** player -> main abilities fired since the familiar became active */
    private final Map<UUID, Set<String>> fired = new ConcurrentHashMap<>();

    public static AbilityActionManager getInstance() {
        return INSTANCE;
    }

    /** The ability of that name of the player's active familiar, or null. */
    public static AbilityRegistry.AbilityInfo getActiveAbility(Player player, String abilityId) {
        ResourceLocation familiarId = FamiliarEventHandler.getActiveFamiliarId(player);
        return familiarId == null ? null : AbilityRegistry.getAbility(familiarId, abilityId);
    }

    public static boolean hasEquippedFamiliarWithAbility(Player player, String abilityId) {
        return getActiveAbility(player, abilityId) != null;
    }

    public static boolean checkMainAbilityActive(Player player, String mainAbilityId) {
        if (!hasEquippedFamiliarWithAbility(player, mainAbilityId)) return false;
        Set<String> abilities = INSTANCE.fired.get(player.m_142081_());
        return abilities != null && abilities.contains(mainAbilityId);
    }

    public boolean isAbilityActive(Player player, String abilityId) {
        return player != null && hasEquippedFamiliarWithAbility(player, abilityId);
    }

    public void triggerCustomAbility(Player player, String abilityId, Runnable action) {
        if (player == null || player.f_19853_.f_46443_) return;
        AbilityRegistry.AbilityInfo ability = getActiveAbility(player, abilityId);
        if (ability == null || isOnAbilityCooldown(player, abilityId)) return;
        action.run();
        startCooldown(player, ability);
        fired.computeIfAbsent(player.m_142081_(), k -> ConcurrentHashMap.newKeySet()).add(abilityId);
        if (ability.linked() != null) {
            AbilityRegistry.AbilityInfo linked = AbilityRegistry.getAbility(ability.familiarId(), ability.linked().value());
            if (linked != null && linked.takesPlayer()) invoke(linked, player);
        }
    }

    /**
     * Plain stand-in for pressing an ability key: calls the active familiar's (Player) ability of
     * that name (hotkey or custom) when it is off cooldown, then starts its cooldown. True when the
     * ability method was called.
     */
    public boolean pressAbilityKey(Player player, String abilityId) {
        if (player == null) return false;
        AbilityRegistry.AbilityInfo ability = getActiveAbility(player, abilityId);
        if (ability == null || !ability.takesPlayer() || ability.isPotion() || ability.isTicking()) return false;
        if (isOnAbilityCooldown(player, abilityId)) return false;
        invoke(ability, player);
        startCooldown(player, ability);
        return true;
    }

    public boolean isOnAbilityCooldown(Player player, String abilityId) {
        return cooldowns.isOnCooldown(player, abilityId);
    }

    private void startCooldown(Player player, AbilityRegistry.AbilityInfo ability) {
        if (ability.cooldown() > 0) cooldowns.setCooldown(player, ability.name(), ability.cooldown());
    }

    /** Forgets fired main abilities (the familiar was dismissed or changed). */
    public void clearFiredAbilities(UUID playerId) {
        fired.remove(playerId);
    }

    /** Calls a (Player) ability method; an exception it throws is passed on unwrapped. */
    public static void invoke(AbilityRegistry.AbilityInfo ability, Player player) {
        try {
            ability.method().invoke(null, player);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r) throw r;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
