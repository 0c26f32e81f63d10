// Replacement for GeckoLib 3 (library): a geo model: its bones as a tree and by name.
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class GeoModel {
    public final List<GeoBone> topLevelBones = new ArrayList<>();
    public final Map<String, GeoBone> bones = new LinkedHashMap<>();

    public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(bones.get(name)); }
}
