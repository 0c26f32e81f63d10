// Stand-in for Minecraft 1.18.2 (host program): text looked up by key in assets/<ns>/lang/en_us.json on the classpath; the key itself when absent.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import io.github.classgraph.ClassGraph;
import io.github.classgraph.Resource;
import io.github.classgraph.ScanResult;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslatableComponent extends BaseComponent {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            Map<String, String> map = new HashMap<>();
            try (ScanResult scan = new ClassGraph().acceptPaths("assets").scan()) {
                for (Resource r : scan.getResourcesMatchingWildcard("assets/*/lang/en_us.json")) {
                    JsonParser.parseString(r.getContentAsString()).getAsJsonObject().entrySet()
                            .forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            language = map;
        }
        return language;
    }

    /** Translated text with %s and %n$s filled from the arguments. */
    @Override public String m_6111_() {
        Matcher m = FORMAT.matcher(language().getOrDefault(key, key));
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String rep = "%";
            if (m.group(2).equals("s")) {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                // An argument index past the end gives empty text here, where the host shows the
                // whole translated pattern unformatted. A Component argument is flattened to plain
                // text and loses its style, unlike in the host.
                rep = i < args.length ? args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]) : "";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        return m.appendTail(sb).toString();
    }

    @Override protected String fields() { return "key='" + key + "', args=" + Arrays.toString(args); }
}
