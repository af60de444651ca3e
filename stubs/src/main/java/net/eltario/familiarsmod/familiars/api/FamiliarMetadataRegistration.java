// Working replacement of the familiars core API: reads a familiar class's quest and ability annotations into QuestRegistry and AbilityRegistry.
package net.eltario.familiarsmod.familiars.api;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.eltario.familiarsmod.familiars.util.annotation.AbilityCategory;
import net.eltario.familiarsmod.familiars.util.annotation.AbilityFormat;
import net.eltario.familiarsmod.familiars.util.annotation.LinkedAbilities;
import net.eltario.familiarsmod.familiars.util.annotation.QuestCategory;
import net.eltario.familiarsmod.familiars.util.annotation.QuestProgress;
import net.minecraft.resources.ResourceLocation;

/**
 * The familiar a class belongs to is the registered familiar whose id path is the class's simple
 * name in snake_case (FamiliarBat -> familiar_bat); failing that, the familiar registered by the
 * post just before this call (the order the add-on keeps).
 * Methods are read in declaration order (as javac writes them into the class file), because a
 * familiar's first quest is its unlock quest and later ones unlock ability slots.
 */
public class FamiliarMetadataRegistration {
    private static volatile ResourceLocation lastRegistered;

    static void noteRegistered(ResourceLocation familiarId) {
        lastRegistered = familiarId;
    }

    public static void registerBothTypes(Class<?> familiarClass) {
        ResourceLocation familiarId = familiarIdOf(familiarClass);
        if (familiarId == null) {
            throw new IllegalStateException("No familiar registered for " + familiarClass.getName());
        }
        if (!QuestRegistry.getQuests(familiarId).isEmpty() || !AbilityRegistry.getAbilities(familiarId).isEmpty()) {
            return; // already read
        }
        int questIndex = 0;
        for (Method method : methodsInDeclarationOrder(familiarClass)) {
            if (!Modifier.isStatic(method.getModifiers())) continue;
            QuestCategory questCategory = method.getAnnotation(QuestCategory.class);
            QuestProgress questProgress = method.getAnnotation(QuestProgress.class);
            if (questCategory != null && questProgress != null) {
                method.setAccessible(true);
                QuestRegistry.add(new QuestRegistry.QuestInfo(familiarId, method.getName(), questIndex++, method,
                        questCategory, questProgress));
            }
            AbilityCategory abilityCategory = method.getAnnotation(AbilityCategory.class);
            if (abilityCategory != null) {
                method.setAccessible(true);
                AbilityRegistry.add(new AbilityRegistry.AbilityInfo(familiarId, method.getName(), method,
                        abilityCategory, method.getAnnotation(AbilityFormat.class),
                        method.getAnnotation(LinkedAbilities.class)));
            }
        }
    }

    private static ResourceLocation familiarIdOf(Class<?> familiarClass) {
        String path = familiarClass.getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
        for (RegisterFamiliarEvent familiar : FamiliarRegistryAPI.getFamiliars()) {
            if (familiar.getId().m_135815_().equals(path)) return familiar.getId();
        }
        return lastRegistered;
    }

    private static List<Method> methodsInDeclarationOrder(Class<?> cls) {
        List<Method> methods = new ArrayList<>(Arrays.asList(cls.getDeclaredMethods()));
        List<String> order = methodNamesFromClassFile(cls);
        methods.sort(Comparator.comparingInt((Method m) -> {
            int i = order.indexOf(m.getName());
            return i < 0 ? Integer.MAX_VALUE : i;
        }).thenComparing(Method::getName));
        return methods;
    }

    /** The method names in the order of the class file's method table (empty if it can't be read). */
    private static List<String> methodNamesFromClassFile(Class<?> cls) {
        List<String> names = new ArrayList<>();
        try (InputStream raw = cls.getResourceAsStream(cls.getSimpleName() + ".class")) {
            if (raw == null) return names;
            DataInputStream in = new DataInputStream(raw);
            in.readInt(); // magic
            in.readUnsignedShort(); // minor
            in.readUnsignedShort(); // major
            int count = in.readUnsignedShort();
            String[] utf8 = new String[count];
            for (int i = 1; i < count; i++) {
                int tag = in.readUnsignedByte();
                switch (tag) {
                    case 1 -> utf8[i] = in.readUTF();
                    case 7, 8, 16, 19, 20 -> in.skipBytes(2);
                    case 15 -> in.skipBytes(3);
                    case 3, 4, 9, 10, 11, 12, 17, 18 -> in.skipBytes(4);
                    case 5, 6 -> { in.skipBytes(8); i++; }
                    default -> { return names; }
                }
            }
            in.skipBytes(6); // access, this, super
            in.skipBytes(2 * in.readUnsignedShort()); // interfaces
            int fields = in.readUnsignedShort();
            for (int f = 0; f < fields; f++) {
                in.skipBytes(6);
                skipAttributes(in);
            }
            int methods = in.readUnsignedShort();
            for (int m = 0; m < methods; m++) {
                in.skipBytes(2);
                names.add(utf8[in.readUnsignedShort()]);
                in.skipBytes(2);
                skipAttributes(in);
            }
        } catch (IOException | RuntimeException e) {
            // the order then falls back to names
        }
        return names;
    }

    private static void skipAttributes(DataInputStream in) throws IOException {
        int attributes = in.readUnsignedShort();
        for (int a = 0; a < attributes; a++) {
            in.skipBytes(2);
            in.skipBytes(in.readInt());
        }
    }
}
