// Stand-in for Forge 40 (host program): a config spec; values hold their default until set, no file is read.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    private final Map<String, ConfigValue<?>> values;

    private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = Collections.unmodifiableMap(values); }

    /** Host-internal: the values by dotted path, e.g. "lgg_entity.lgg_entity_death_msg". */
    public Map<String, ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            comment = null;
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop past the root");
            path.remove(path.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            BooleanValue v = new BooleanValue(p, defaultValue, comment);
            if (values.putIfAbsent(String.join(".", p), v) != null) throw new IllegalArgumentException("Duplicate config value " + p);
            comment = null;
            return v;
        }

        public ForgeConfigSpec build() {
            if (!path.isEmpty()) throw new IllegalArgumentException("Unbalanced push: " + path);
            return new ForgeConfigSpec(new LinkedHashMap<>(values));
        }
    }

    public static class ConfigValue<T> {
        private T value;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.value = defaultValue;
        }

        public T get() { return value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) { super(path, defaultValue, comment); }
    }
}
