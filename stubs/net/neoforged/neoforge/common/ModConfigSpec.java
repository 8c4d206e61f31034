// Stand-in for the loader (NeoForge 21.1): only what the mod calls.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

/** The values hold their defaults until the host or a test sets them; nothing reads config files. */
public final class ModConfigSpec {
    public final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /**
         * The comment text is dropped in this stub.
         */
        public Builder comment(String comment) {
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        /**
         * The min and max bounds are ignored here, so a stored value is never checked against the
         * range, unlike NeoForge, which validates values against it.
         */
        public IntValue defineInRange(String path, int value, int min, int max) {
            return add(new IntValue(path, value));
        }

        public DoubleValue defineInRange(String path, double value, double min, double max) {
            return add(new DoubleValue(path, value));
        }

        public BooleanValue define(String path, boolean value) {
            return add(new BooleanValue(path, value));
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> {
        public final String path;
        private T value;

        ConfigValue(String path, T value) {
            this.path = path;
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int value) {
            super(path, value);
        }
    }

    public static final class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, double value) {
            super(path, value);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean value) {
            super(path, value);
        }
    }
}
