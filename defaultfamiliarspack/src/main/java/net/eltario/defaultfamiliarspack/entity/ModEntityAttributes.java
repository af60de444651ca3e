package net.eltario.defaultfamiliarspack.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;
import net.eltario.defaultfamiliarspack.entity.custom.ability.ForsakenMerchantEntity;
import net.eltario.defaultfamiliarspack.entity.custom.ability.SkeletonTrioEntity;
import net.eltario.defaultfamiliarspack.entity.custom.familiars.AbstractFamiliarEntity;

/**
 * Gives every living entity type of ModEntityTypes its attributes. A living entity reads them in its
 * constructor, so a type left out here cannot be spawned. The summons take their own supplier or
 * their vanilla base's; every other living type is a familiar and takes the familiars' shared one.
 * The rotating glowstone is not living and gets none.
 */
@Mod.EventBusSubscriber(modid = "defaultfamiliarspack", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityAttributes {

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
        Map<EntityType<? extends LivingEntity>, AttributeSupplier.Builder> summons = new HashMap<>();
        summons.put(ModEntityTypes.SKELETON_TRIO_ENTITY.get(), SkeletonTrioEntity.createSkeletonTrioAttributes());
        summons.put(ModEntityTypes.FORSAKEN_MERCHANT_ENTITY.get(), ForsakenMerchantEntity.createAttributes());
        summons.put(ModEntityTypes.GHAST_TURRET_ENTITY.get(), Ghast.m_32752_());
        summons.put(ModEntityTypes.IRON_GOLEM_SUMMON_ENTITY.get(), IronGolem.m_28883_());
        summons.put(ModEntityTypes.DROWNED_SUMMON_ENTITY.get(), Zombie.m_34328_());
        summons.put(ModEntityTypes.WOLF_SUMMON_ENTITY.get(), Wolf.m_30425_());
        // The trio fights in melee, so it also gets the attack damage a plain llama lacks.
        summons.put(ModEntityTypes.LLAMA_TRIO_ENTITY.get(), Llama.m_30834_().m_22266_(Attributes.f_22281_));
        summons.put(ModEntityTypes.SLIME_MINION_ENTITY.get(), Monster.m_33035_());
        summons.put(ModEntityTypes.MAGMA_CUBE_MINION_ENTITY.get(), MagmaCube.m_33000_());
        summons.forEach((type, attributes) -> event.put(type, attributes.m_22265_()));

        AttributeSupplier familiar = AbstractFamiliarEntity.createAttributes().m_22265_();
        for (RegistryObject<EntityType<?>> entry : ModEntityTypes.ENTITY_TYPES.getEntries()) {
            if (entry.get() != ModEntityTypes.ROTATING_GLOWSTONE_ENTITY.get() && !summons.containsKey(entry.get())) {
                event.put((EntityType<? extends LivingEntity>) entry.get(), familiar);
            }
        }
    }
}
