// Working replacement of the familiars core API: the ability table, filled by FamiliarMetadataRegistration.registerBothTypes, keyed by familiar and by ability (method) name.
package net.eltario.familiarsmod.familiars.api;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.LinkedAbilities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** The add-on registers this class on its mod bus; the table needs no event, so it has no handlers. */
public class AbilityRegistry {
    /** format and linked are null when the method has no such annotation. */
    public record AbilityInfo(ResourceLocation familiarId, String name, Method method, AbilityCategory category,
            AbilityFormat format, LinkedAbilities linked) {
        /** Only "void m(Player)" abilities are called by the core; event-shaped ones are Forge handlers. */
        public boolean takesPlayer() {
            return method.getParameterCount() == 1 && method.getParameterTypes()[0].isAssignableFrom(Player.class);
        }
        /** Called every server tick while its familiar is active ("ticking" category or ticking = true). */
        public boolean isTicking() {
            return category.ticking() || "ticking".equals(category.value());
        }
        public boolean isPotion() { return "potion".equals(category.value()); }
        public int cooldown() { return category.cooldown(); }
    }

    private static final Map<ResourceLocation, List<AbilityInfo>> BY_FAMILIAR = new ConcurrentHashMap<>();

    static void add(AbilityInfo ability) {
        BY_FAMILIAR.computeIfAbsent(ability.familiarId(), k -> new CopyOnWriteArrayList<>()).add(ability);
    }

    /** The familiar's abilities in declaration order (empty when none). */
    public static List<AbilityInfo> getAbilities(ResourceLocation familiarId) {
        List<AbilityInfo> abilities = familiarId == null ? null : BY_FAMILIAR.get(familiarId);
        return abilities == null ? List.of() : abilities;
    }

    public static AbilityInfo getAbility(ResourceLocation familiarId, String abilityId) {
        for (AbilityInfo ability : getAbilities(familiarId)) {
            if (ability.name().equals(abilityId)) return ability;
        }
        return null;
    }
}
