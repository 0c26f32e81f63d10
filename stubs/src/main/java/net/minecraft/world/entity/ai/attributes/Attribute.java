// Stand-in for Minecraft 1.18.2 (host program): an entity attribute with its default value
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    /** Host-internal getDescriptionId: the name an attribute is saved under. */
    public String m_22087_() { return descriptionId; }

    public double m_22082_() { return defaultValue; }

    public double m_6740_(double value) { return value; }

    @Override
    public String toString() { return descriptionId; }
}
