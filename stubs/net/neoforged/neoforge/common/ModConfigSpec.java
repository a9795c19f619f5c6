// Stand-in for NeoForge's ModConfigSpec: values by path with a default and a range, read from a
// TOML file with night-config; one missing or out of range goes back to its default, and the file
// is written again.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<DoubleValue> values;

    private ModConfigSpec(List<DoubleValue> values) {
        this.values = values;
    }

    public void load(Path file) {
        CommentedConfig config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.READ_NOTHING);
        boolean corrected = !Files.exists(file);
        for (DoubleValue value : values) {
            value.value = config.get(value.path) instanceof Number number ? number.doubleValue() : Double.NaN;
            // A number outside the range goes back to its default in this stub, whereas NeoForge's
            // range correction clamps it to the nearer bound and gives the default only to a
            // missing or non-numeric entry.
            if (!(value.value >= value.min && value.value <= value.max)) {
                value.value = value.defaultValue;
                config.set(value.path, value.defaultValue);
                config.setComment(value.path, value.comment + "\nRange: " + value.min + " ~ " + value.max);
                corrected = true;
            }
        }
        try {
            if (corrected) {
                Files.createDirectories(file.getParent());
                TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            values.add(new DoubleValue(valuePath, comment, defaultValue, min, max));
            comment = "";
            return values.get(values.size() - 1);
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class DoubleValue implements Supplier<Double> {
        private final List<String> path;
        private final String comment;
        private final double defaultValue;
        private final double min;
        private final double max;
        private Double value;

        DoubleValue(List<String> path, String comment, double defaultValue, double min, double max) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        /** Null until the config has been read. */
        @Override
        public Double get() {
            return value;
        }
    }
}
