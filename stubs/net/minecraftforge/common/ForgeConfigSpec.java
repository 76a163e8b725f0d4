// Host stand-in.
package net.minecraftforge.common;

import java.util.*;
import java.util.function.*;

import com.electronwill.nightconfig.core.Config;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private Config config;

    public void setConfig(Config config) { this.config = config; }

    public interface ConfigValue<T> { T get(); }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) { return this; }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(List<String> name,
                Supplier<List<? extends T>> defaultSupplier, Predicate<Object> elementValidator) {
            List<String> fullPath = new ArrayList<>(path);
            fullPath.addAll(name);
            // Before a config is set this gives the default, whereas Forge throws if a value is
            // read before the config loads.
            return () -> spec.config != null && spec.config.get(fullPath) instanceof List<?> list
                    ? (List<T>) list.stream().filter(elementValidator).toList() : defaultSupplier.get();
        }
    }
}
