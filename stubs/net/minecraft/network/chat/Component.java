// Stand-in for Minecraft's Component: translatable or literal text with appended parts;
// getString() gives the en_us text from the lang files on the classpath, or the key itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String text;
    private final boolean translatable;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, boolean translatable, Object[] args) {
        this.text = text;
        this.translatable = translatable;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    public static Component literal(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component empty() {
        return literal("");
    }

    /** Styles only colour the text, and plain text has no colour. */
    public Component withStyle(ChatFormatting style) {
        return this;
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component copy() {
        Component copy = new Component(text, translatable, args);
        copy.siblings.addAll(siblings);
        return copy;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? translate() : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }

    private String translate() {
        Object[] values = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // A key names its namespace in one of its parts ("item.immunity_accessories.holy_gold");
        // vanilla keys fall back to minecraft.
        for (String namespace : (text + ".minecraft").split("\\.")) {
            // Each namespace's en_us file is looked up on its own, where Minecraft merges every
            // loaded language file for the selected language into one map.
            String pattern = language(namespace).get(text);
            if (pattern != null) {
                // String.format accepts any Java format spec, while Minecraft's translatable text
                // handles only %s-style placeholders.
                return String.format(pattern, values);
            }
        }
        return text;
    }

    private static synchronized Map<String, String> language(String namespace) {
        return LANGUAGES.computeIfAbsent(namespace, ns -> {
            try (InputStream in = Component.class.getResourceAsStream("/assets/" + ns + "/lang/en_us.json")) {
                return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
