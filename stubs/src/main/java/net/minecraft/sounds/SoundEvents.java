// Stand-in for Minecraft 1.18.2 (host program): the vanilla sound events the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11671_ = e("block.anvil.use");
    public static final SoundEvent f_11677_ = e("item.armor.equip_iron");
    public static final SoundEvent f_11715_ = e("block.blastfurnace.fire_crackle");
    public static final SoundEvent f_11757_ = e("item.chorus_fruit.teleport");
    public static final SoundEvent f_11852_ = e("entity.enderman.teleport");
    public static final SoundEvent f_11857_ = e("entity.ender_pearl.throw");
    public static final SoundEvent f_11913_ = e("entity.generic.explode");
    public static final SoundEvent f_12008_ = e("entity.iron_golem.hurt");
    public static final SoundEvent f_12009_ = e("entity.iron_golem.repair");
    public static final SoundEvent f_12010_ = e("entity.iron_golem.step");
    public static final SoundEvent f_12057_ = e("entity.iron_golem.attack");
    public static final SoundEvent f_12059_ = e("entity.iron_golem.death");
    public static final SoundEvent f_12513_ = e("item.totem.use");

    private static SoundEvent e(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
