// Stand-in for Minecraft 1.18.2 (host program): a server level's points of interest; here the village centres a run
// places, each a meeting point (PoiType.f_27347_)
package net.minecraft.world.entity.ai.village.poi;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;

public class PoiManager {
    private final List<BlockPos> meetingPoints;

    /** Host-internal: made by ServerLevel over its village centres. */
    public PoiManager(List<BlockPos> meetingPoints) { this.meetingPoints = meetingPoints; }

    /** findClosest: the nearest point of a type the predicate accepts, within distance blocks (a sphere). */
    public Optional<BlockPos> m_27192_(Predicate<PoiType> type, BlockPos pos, int distance, Occupancy occupancy) {
        // Occupancy is ignored here, unlike Minecraft, which filters points by it.
        if (!type.test(PoiType.f_27347_)) return Optional.empty();
        return meetingPoints.stream().filter(p -> p.m_123331_(pos) <= (double) distance * distance)
                .min(Comparator.comparingDouble(p -> p.m_123331_(pos)));
    }

    /** Whether a point's tickets are taken; the stand-in keeps no tickets, so only ANY is here. */
    public enum Occupancy { ANY }
}
