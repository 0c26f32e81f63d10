// Stand-in for Minecraft 1.18.2 (host program): an advancement criterion, as the recipe advancements write it.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public interface CriterionTriggerInstance {
    /** Host-internal: the criterion as JSON ({"trigger": ..., "conditions": ...}). */
    JsonObject serialize();
}
