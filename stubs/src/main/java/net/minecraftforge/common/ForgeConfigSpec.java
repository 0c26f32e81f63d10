// Stand-in for Forge 40 (host program): a config spec; values hold their default until set, no file is read.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ForgeConfigSpec {
    private ForgeConfigSpec() {
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Set<String> keys = new HashSet<>();

        /** Comments only go into config files, which are not written. */
        public Builder comment(String comment) { return this; }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop past the root");
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            String key = String.join(".", path) + (path.isEmpty() ? "" : ".") + name;
            if (!keys.add(key)) throw new IllegalArgumentException("Duplicate config value " + key);
            return new BooleanValue(defaultValue);
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalArgumentException("Unbalanced push: " + path);
            // The spec returned here holds nothing that was defined, unlike Forge's, which keeps
            // the values and their comments for its config file.
            return new ForgeConfigSpec();
        }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(T defaultValue) { this.value = defaultValue; }

        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) { super(defaultValue); }
    }
}
