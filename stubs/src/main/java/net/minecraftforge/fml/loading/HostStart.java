package net.minecraftforge.fml.loading;

// Stand-in of Forge's part of the game start (FML 40 mod loading): loads the mod named in META-INF/mods.toml, as the host does.
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.eltario.familiarsmod.familiars.api.FamiliarRegistryAPI;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Start: {@code java -cp <stubs classes>:<mod classes> net.minecraftforge.fml.loading.HostStart [--server]}
 * (or {@code -Dhost.dist=server}); the client is the default. Tests call {@link #load(Dist)}.
 *
 * Steps, one printed line each: read the mod id from META-INF/mods.toml; construct the class of that
 * file annotated {@code @Mod(modid)} with a fresh mod bus as FMLJavaModLoadingContext; bind every
 * {@code @Mod.EventBusSubscriber} class of the file to the bus it names (left out where its value
 * excludes the running Dist); fill the DeferredRegisters; EntityAttributeCreationEvent; FMLCommonSetupEvent
 * and its enqueued work; on the client FMLClientSetupEvent and EntityRenderersEvent.RegisterRenderers.
 *
 * One load a JVM, as in the game: the mod, the core and the registers keep static state that a
 * second construction would register twice, so load() loads once and then hands back the same
 * Loaded; asking for the other Dist afterwards is an error. Tests share that one (client) load.
 */
public class HostStart {
    /** What the load made; renderers is empty on the dedicated server. */
    public record Loaded(String modId, Dist dist, Object mod, IEventBus modBus, List<Class<?>> subscribers,
                         Map<EntityType<?>, EntityRendererProvider<?>> renderers) {
    }

    private static final Pattern MOD_ID = Pattern.compile("\\[\\[mods]]\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static Loaded loaded;

    public static void main(String[] args) {
        boolean server = Arrays.asList(args).contains("--server") || "server".equals(System.getProperty("host.dist"));
        try {
            load(server ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        } catch (IllegalStateException e) {
            say(e.getMessage());
            System.exit(1);
        }
    }

    public static synchronized Loaded load(Dist dist) {
        if (loaded != null) {
            if (loaded.dist() != dist) {
                throw new IllegalStateException("already loaded as " + loaded.dist() + " in this JVM");
            }
            return loaded;
        }
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) {
            throw new IllegalStateException("no META-INF/mods.toml on the class path: no mod to load");
        }
        String modId = readModId(toml);
        List<Class<?>> classes = classesOf(toml, loader);
        say("mods.toml " + toml + ": mod id " + modId + ", " + classes.size() + " classes, dist " + dist);

        Class<?> modClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("no class annotated @Mod(\"" + modId + "\") beside mods.toml: no mod to load"));
        IEventBus modBus = new EventBus(IModBusEvent.class);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        Object mod;
        try {
            mod = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("constructing " + modClass.getName() + " failed", e);
        }
        List<String> channels = new ArrayList<>();
        NetworkRegistry.channels().forEach((name, channel) -> channels.add(name + " (" + channel.registeredMessages().size() + " messages)"));
        say("constructed " + modClass.getName() + "; network channels: " + String.join(", ", channels));

        List<Class<?>> subscribers = new ArrayList<>();
        int forge = 0;
        int left = 0;
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) {
                continue;
            }
            if (!Arrays.asList(sub.value()).contains(dist)) {
                left++;
                continue;
            }
            sub.bus().bus().get().register(c);
            subscribers.add(c);
            forge += sub.bus() == Mod.EventBusSubscriber.Bus.FORGE ? 1 : 0;
        }
        say("bound " + subscribers.size() + " @Mod.EventBusSubscriber classes: " + forge + " on FORGE, "
                + (subscribers.size() - forge) + " on MOD; " + left + " left out on " + dist);

        List<String> filled = new ArrayList<>();
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            modBus.post(new RegistryEvent.Register(registry));
            long count = registry.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).count();
            filled.add(count + " " + registry.getRegistryName().m_135815_());
        }
        say("registers filled: " + String.join(", ", filled));

        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
        modBus.post(new EntityAttributeCreationEvent(attributes));
        attributes.forEach(DefaultAttributes::put);
        say("attributes created for " + attributes.size() + " entity types");

        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        say("common setup: " + FamiliarRegistryAPI.getFamiliars().size() + " familiars known to the core API");

        Map<EntityType<?>, EntityRendererProvider<?>> renderers = new LinkedHashMap<>();
        if (dist == Dist.CLIENT) {
            FMLClientSetupEvent client = new FMLClientSetupEvent();
            modBus.post(client);
            client.runEnqueuedWork();
            modBus.post(new EntityRenderersEvent.RegisterRenderers(renderers));
            say("client setup: " + renderers.size() + " entity renderers, " + MenuScreens.registeredTypes().size() + " menu screens");
        }
        loaded = new Loaded(modId, dist, mod, modBus, Collections.unmodifiableList(subscribers), Collections.unmodifiableMap(renderers));
        return loaded;
    }

    private static String readModId(URL toml) {
        try (InputStream in = toml.openStream()) {
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new IllegalStateException(toml + " names no [[mods]] modId");
            }
            return m.group(1);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + toml + ": " + e);
        }
    }

    /** Every class of the directory or jar that holds mods.toml (the mod file), loaded without initializing. */
    private static List<Class<?>> classesOf(URL toml, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        try {
            if (toml.getProtocol().equals("jar")) {
                String file = toml.getPath().substring("file:".length(), toml.getPath().indexOf("!/"));
                try (JarFile jar = new JarFile(Paths.get(new java.net.URI("file:" + file)).toFile())) {
                    jar.stream().map(JarEntry::getName).forEach(names::add);
                }
            } else {
                Path root = Paths.get(toml.toURI()).getParent().getParent();
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(p -> root.relativize(p).toString().replace('\\', '/')).forEach(names::add);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot list the mod file of " + toml + ": " + e);
        }
        Collections.sort(names); // the same binding order on every machine
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class") && !name.endsWith("module-info.class") && !name.endsWith("package-info.class")) {
                String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
                try {
                    classes.add(Class.forName(className, false, loader));
                } catch (ClassNotFoundException | LinkageError e) {
                    say("skipped " + className + ": " + e);
                }
            }
        }
        return classes;
    }

    private static void say(String line) {
        System.out.println("[host] " + line);
    }
}
