// Stand-in for Forge 40 (host program): answers whether a resource exists; minecraft: ones are the host's and taken as present,
// others must be on the classpath.
package net.minecraftforge.common.data;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    /** Host-internal: does assets/<ns>/<prefix>/<path><suffix> exist, e.g. ("textures", ".png") or ("models", ".json"). */
    public boolean exists(ResourceLocation loc, String prefix, String suffix) {
        if (loc.m_135827_().equals("minecraft")) return true;
        return ExistingFileHelper.class.getResource("/assets/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix) != null;
    }
}
