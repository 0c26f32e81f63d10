// Stand-in for Minecraft 1.18.2 (host program): writes data-run outputs, leaving files whose content is unchanged untouched.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike the host, stale outputs are never deleted.
 */
public class HashCache {
    /** Host-internal: every file the run produced, in order. */
    public final List<Path> written = new ArrayList<>();

    /** Host-internal: writes content to path unless the file already holds exactly it. */
    public void write(Path path, String content) throws IOException {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        if (written.contains(path)) throw new IllegalStateException("Duplicate output " + path);
        written.add(path);
        if (Files.isRegularFile(path) && Arrays.equals(Files.readAllBytes(path), bytes)) return;
        Files.createDirectories(path.getParent());
        Files.write(path, bytes);
    }
}
