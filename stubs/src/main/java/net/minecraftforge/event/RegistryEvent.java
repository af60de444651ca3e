package net.minecraftforge.event;

// Stand-in of RegistryEvent (Forge 40): the host's register step; Register is posted on the mod bus once per registry.
// (Forge's Register is a GenericEvent per registry type; here it carries the registry, which listeners compare.)
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent extends Event {
    public static class Register extends RegistryEvent implements IModBusEvent {
        private final IForgeRegistry<?> registry;

        public Register(IForgeRegistry<?> registry) {
            this.registry = registry;
        }

        public IForgeRegistry<?> getRegistry() {
            return registry;
        }
    }
}
