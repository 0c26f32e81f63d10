/*
 * Constant geckolib animation builders, one per clip, built once when the class loads and shared
 * by every golem that uses them. Each string is that clip's key in the animation json, so renaming
 * a clip there needs the matching string changed here.
 */
package quaroren.lategamegolems.entities.animations;

import software.bernie.geckolib3.core.builder.AnimationBuilder;

/**
 * The golem's animations, by the names in animations/lgg_entity.animation.json. The hold poses loop;
 * the attacks play once per swing.
 */
public class LGGAnimations {
    /**
     * Idle poses for the held equipment: weapon, shield and special arm weapon. Loop keeps each
     * clip repeating until another builder is set.
     */
    public static final AnimationBuilder IDLE_WEAPON = new AnimationBuilder().loop("idle.weapon");
    public static final AnimationBuilder IDLE_SHIELD = new AnimationBuilder().loop("idle.shield");
    public static final AnimationBuilder IDLE_SPECIAL_ARM_WEAPON = new AnimationBuilder().loop("idle.special_arm_weapon");
    /**
     * The variants of one attack are separate clips, each played a single time.
     */
    public static final AnimationBuilder ATTACK_SWORD_SWING = new AnimationBuilder().playOnce("attack.sword.swing");
    public static final AnimationBuilder ATTACK_SWORD_SWING2 = new AnimationBuilder().playOnce("attack.sword.swing2");
    public static final AnimationBuilder ATTACK_SWORD_THRUST = new AnimationBuilder().playOnce("attack.sword.thrust");
    public static final AnimationBuilder ATTACK_SPEAR_THRUST = new AnimationBuilder().playOnce("attack.spear.thrust");
    public static final AnimationBuilder ATTACK_SPEAR_THRUST2 = new AnimationBuilder().playOnce("attack.spear.thrust2");
    public static final AnimationBuilder ATTACK_SPEAR_THRUST3 = new AnimationBuilder().playOnce("attack.spear.thrust3");
    public static final AnimationBuilder ATTACK_MACE_SWING = new AnimationBuilder().playOnce("attack.mace.swing");
    public static final AnimationBuilder ATTACK_MACE_SWING2 = new AnimationBuilder().playOnce("attack.mace.swing2");
}
