/*
 * Draws the inventory screen for an LGGEntity, reached through LGGContainer. It lays out stat
 * numbers, icons and slot overlays, and shows tooltips that depend on the cursor and the golem's
 * installed items. m_7286_ draws the background texture, the overlays and a live preview of the
 * golem, and registers icon lambdas through m_169394_. m_7027_ writes right-aligned health, armor
 * and attack numbers. m_7025_ picks tooltips from hard-coded pixel boxes relative to the centred
 * panel. Drawing the preview turns off the golem's name tag and shoulder animation, and m_7379_
 * turns them back on.
 */
package quaroren.lategamegolems.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.text.DecimalFormat;

import quaroren.lategamegolems.entities.LGGEntity;
import quaroren.lategamegolems.setup.Registration;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;

public class LGGScreen extends AbstractContainerScreen<LGGContainer> {

    /**
     * Panel texture. Its top 184 rows are the background, and the 16x16 slot overlays are read
     * from the rows starting at 184.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("lategamegolems", "textures/gui/lgg_inventory.png");
    private static final ResourceLocation ICONS_TEXTURE = new ResourceLocation("textures/gui/icons.png");

    /**
     * Vanilla mob effect icons, used as 18x18 whole-texture images for the damage row and the gem
     * indicators.
     */
    private static final ResourceLocation DAMAGE_TEXTURE = new ResourceLocation("textures/mob_effect/strength.png");
    private static final ResourceLocation SPEED_TEXTURE = new ResourceLocation("textures/mob_effect/speed.png");
    private static final ResourceLocation FIRE_RES_TEXTURE = new ResourceLocation("textures/mob_effect/fire_resistance.png");
    private static final ResourceLocation SWIM_SPEED_TEXTURE = new ResourceLocation("textures/mob_effect/conduit_power.png");
    private static final ResourceLocation REGEN_TEXTURE = new ResourceLocation("textures/mob_effect/regeneration.png");


    /**
     * f_97727_ is both the panel height used for centring and the texture row that m_7286_ reads
     * overlays from, so the two values are coupled.
     */
    public LGGScreen(LGGContainer container, Inventory inv, Component title) {
        super(container, inv, title);
        this.f_97727_ = 184;
        this.f_97731_ = 92;
    }

    /**
     * m_7333_ runs before super and m_7025_ runs after it, so tooltips are drawn over everything
     * super draws.
     */
    @Override
    public void m_6305_(PoseStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        m_7333_(matrixStack);
        super.m_6305_(matrixStack, mouseX, mouseY, partialTicks);
        m_7025_(matrixStack, mouseX, mouseY);
    }

    /**
     * Writes the three stat lines only when the container has an entity, then lets super draw its
     * own labels.
     */
    @Override
    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
        LGGEntity lggEntity = this.m_6262_().getEntity();
        if (lggEntity != null) {

            // Raw health is halved, so 40 current and 40 max becomes 20 and 20 and is shown as
            // "20/20".
            float currentHealth = lggEntity.m_21223_() * 0.5f;
            float currentMaxHealth = lggEntity.m_21233_() * 0.5f;

            // "#.#" keeps at most one decimal and drops a trailing zero: 17.0 prints "17" and 7.5
            // prints "7.5".
            DecimalFormat pattern = new DecimalFormat("#.#");
            TranslatableComponent healthNumber = new TranslatableComponent(pattern.format(currentHealth) + "/" + pattern.format(currentMaxHealth));

            // The pair follows the order named by the hover text in m_7025_: armor first,
            // toughness second.
            TranslatableComponent armorNumber = new TranslatableComponent(pattern.format(lggEntity.m_21133_(Attributes.f_22284_)) + "/" + pattern.format(lggEntity.m_21133_(Attributes.f_22285_)));
            // Knockback is multiplied by 10 for display, so 0.5 knockback with 12 damage shows
            // "12/5".
            TranslatableComponent attackNumber = new TranslatableComponent(pattern.format(lggEntity.getEntityDamage()) + "/" + pattern.format(lggEntity.getEntityAttackKnockBack() * 10));

            //Health
            drawStringRightToLeft(pPoseStack, f_96547_, healthNumber, 154, 32, 0xF03C5A);

            //Defense
            drawStringRightToLeft(pPoseStack, f_96547_, armorNumber, 154, 46, 0x64E6F0);

            //Attack
            drawStringRightToLeft(pPoseStack, f_96547_, attackNumber, 154, 59, 0xF0820A);

        }

        super.m_7027_(pPoseStack, pMouseX, pMouseY);
    }

    /**
     * Shows fixed hint tooltips over the three stat icons, plus entity-specific tooltips over the
     * death-process and AI-chip slots.
     */
    @Override
    protected void m_7025_(PoseStack pPoseStack, int pX, int pY) {
        // Recomputes the panel's top-left corner on each call, centring it in the screen. m_7286_
        // uses the same formula so the hover boxes line up with the drawn icons.
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        int relY = (this.f_96544_ - this.f_97727_) / 2;
        int yOffset = 18;
        int imgYPos = 13;

        LGGEntity lggEntity = this.m_6262_().getEntity();

        // The stat icon column spans x 156..163 past relX. Each row is 13 px high starting at
        // relY+31, and the strict bounds mean the shared border rows give no tooltip.
        if (pX > relX + 155 && pX < relX + 155 + 9 && pY > relY + yOffset + imgYPos && pY < relY + yOffset + imgYPos + imgYPos){
            TranslatableComponent text = new TranslatableComponent("HP/MAX HP");
            m_96602_(pPoseStack, text, pX, pY);
        }
        if (pX > relX + 155 && pX < relX + 155 + 9 && pY > relY + yOffset + imgYPos + imgYPos && pY < relY + yOffset + imgYPos + imgYPos + imgYPos){
            TranslatableComponent text = new TranslatableComponent("ARMOR/ARMOR TOUGHNESS");
            m_96602_(pPoseStack, text, pX, pY);
        }
        if (pX > relX + 155 && pX < relX + 155 + 9 && pY > relY + yOffset + imgYPos + imgYPos + imgYPos && pY < relY + yOffset + imgYPos + imgYPos + imgYPos + imgYPos){
            TranslatableComponent text = new TranslatableComponent("DAMAGE/KNOCKBACK");
            m_96602_(pPoseStack, text, pX, pY);
        }

        // The stat hints above work without an entity, but the slot tooltips below need one.
        if (lggEntity != null) {
            //Death Process Slot Tooltip
            if (pX >= relX + 8 && pX <= relX + 24 && pY >= relY + 18 && pY <= relY + 34) {
                // Teleport target as dimension title and coordinates with one decimal, raised 18
                // px above the cursor.
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_DEACTIVATE_TELEPORT.get())) {
                    DecimalFormat format = new DecimalFormat("#.#");
                    TranslatableComponent teleportPos = new TranslatableComponent(lggEntity.getTeleportDimensionTitle() + ": X:" + format.format(lggEntity.getTeleportPos().m_123341_()) + " Y:" + format.format(lggEntity.getTeleportPos().m_123342_()) + " Z:" + format.format(lggEntity.getTeleportPos().m_123343_()));
                    m_96602_(pPoseStack, teleportPos.m_130940_(ChatFormatting.LIGHT_PURPLE), pX, pY - 18);
                }
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR_TELEPORT.get())) {
                    DecimalFormat format = new DecimalFormat("#.#");
                    TranslatableComponent teleportPos = new TranslatableComponent(lggEntity.getTeleportDimensionTitle() + ": X:" + format.format(lggEntity.getTeleportPos().m_123341_()) + " Y:" + format.format(lggEntity.getTeleportPos().m_123342_()) + " Z:" + format.format(lggEntity.getTeleportPos().m_123343_()));
                    // This item shows two tooltips. The position sits at pY-36 and the cooldown at
                    // pY-18, so they stack instead of overlapping.
                    m_96602_(pPoseStack, teleportPos.m_130940_(ChatFormatting.LIGHT_PURPLE), pX, pY - 36);


                    // The cooldown is kept in ticks; 20 ticks per second gives 0.05. For
                    // example, 1500 ticks becomes 75.0, shown as "1:15".
                    float cooldownSeconds = lggEntity.getSelfRepairCooldown() * 0.05f;
                    // minutes stays 0 when the cooldown is exactly zero. Otherwise it is the whole
                    // minutes, so 75.0 gives 1.
                    int minutes = 0;
                    if (cooldownSeconds != 0) {
                        minutes = (int)(cooldownSeconds / 60f);
                    }

                    // Remainder seconds, truncated and padded to two digits: 75.0 gives 15, shown
                    // as "1:15", and 65.0 shows "1:05".
                    int seconds = (int)(cooldownSeconds % 60f);

                    TranslatableComponent time = new TranslatableComponent("Cooldown: " + minutes + ":" + String.format("%02d",seconds));
                    // Only an exact zero shows this text. A single remaining tick is 0.05 seconds
                    // and still shows "Cooldown: 0:00".
                    if (cooldownSeconds == 0){
                        time = new TranslatableComponent("Not on Cooldown");
                    }
                    m_96602_(pPoseStack, time.m_130940_(ChatFormatting.YELLOW), pX, pY - 18);
                }
                // Same cooldown display without a teleport line, at the same height as in the
                // branch above.
                if (lggEntity.getItem(LGGEntity.SLOT_DEATH_PROCESS).m_150930_(Registration.LGG_DEATH_PROCESS_SELF_REPAIR.get())){
                    float cooldownSeconds = lggEntity.getSelfRepairCooldown() * 0.05f;
                    int minutes = 0;
                    if (cooldownSeconds != 0) {
                        minutes = (int)(cooldownSeconds / 60f);
                    }

                    int seconds = (int)(cooldownSeconds % 60f);

                    TranslatableComponent time = new TranslatableComponent("Cooldown: " + minutes + ":" + String.format("%02d",seconds));
                    if (cooldownSeconds == 0){
                        time = new TranslatableComponent("Not on Cooldown");
                    }
                    m_96602_(pPoseStack, time.m_130940_(ChatFormatting.YELLOW), pX, pY - 18);
                }
            }
            // Follower Owner display Name Tooltip
            if (pX >= relX + 8 && pX <= relX + 24 && pY >= relY + 36 && pY <= relY + 52 && lggEntity.getOwner() != null) {
                if (lggEntity.getItem(LGGEntity.SLOT_AI_CHIP).m_150930_(Registration.LGG_AI_CHIP_FOLLOWER.get())) {
                    // The owner's display name is flattened to a plain string inside the tooltip
                    // text.
                    TranslatableComponent owner = new TranslatableComponent("Current Owner: " + lggEntity.getOwner().m_5446_().getString());
                    m_96602_(pPoseStack, owner.m_130940_(ChatFormatting.DARK_GREEN), pX, pY - 18);
                }
            }
        }

        super.m_7025_(pPoseStack, pX, pY);
    }

    // Draws the text right-aligned to x, plus a copy shifted half a pixel left for a bolder look
    private void drawStringRightToLeft(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        // Width is measured on the same sequence that is drawn, so the right edge lands on x: a 30
        // px wide string at x=154 starts at 124.
        FormattedCharSequence formattedcharsequence = text.m_7532_();
        font.m_92877_(poseStack, formattedcharsequence, x - font.m_92724_(formattedcharsequence), y, color);
        font.m_92744_(poseStack, formattedcharsequence, x - font.m_92724_(formattedcharsequence)-0.5f, y, color);
    }

    /**
     * Draws the panel, then item-dependent overlays, then registers icon callbacks, and finally
     * draws the golem preview. Everything except the panel needs a non-null entity.
     */
    @Override
    protected void m_7286_(PoseStack matrixStack, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.m_157456_(0, TEXTURE);
        int relX = (this.f_96543_ - this.f_97726_) / 2;
        int relY = (this.f_96544_ - this.f_97727_) / 2;

        int yOffset = 18;
        int imgYPos = 13;
        int imgXPos = 155;

        int size = 12;

        int sizeIcons = 14;

        // Copies the top-left f_97726_ by f_97727_ region of TEXTURE to the panel's corner.
        m_93228_(matrixStack, relX, relY, 0, 0, this.f_97726_, this.f_97727_);

        LGGEntity lggEntity = this.m_6262_().getEntity();

        if (lggEntity != null) {
            // Overlays taken from texture x 16 mark the slot positions at (8,18), (8,54), (8,72)
            // and (80,72).
            if (lggEntity.hasDeathProcess()) {
                // The source row for these 16x16 overlays is read from f_97727_, so changing the
                // value set in the constructor also moves where they are taken from in the texture.
                m_93228_(matrixStack, relX + 8, relY + 18, 16, this.f_97727_, 16, 16);
            }
            if (lggEntity.hasSpecialWeapon()) {
                m_93228_(matrixStack, relX + 8, relY + 54, 16, this.f_97727_, 16, 16);
            }
            if (lggEntity.hasSpecialWeapon2()) {
                m_93228_(matrixStack, relX + 8, relY + 72, 16, this.f_97727_, 16, 16);
            }

            // The heavy weapon code picks the row: 1 covers the slot at y 54 and 2 the slot at y
            // 72. It uses the overlay at texture x 0, which is drawn after and over any x-16
            // overlay in the same place.
            if (lggEntity.hasHeavySpecialWeapon() == 1) {
                m_93228_(matrixStack, relX + 8, relY + 54, 0, this.f_97727_, 16, 16);
            }

            if (lggEntity.hasHeavySpecialWeapon() == 2) {
                m_93228_(matrixStack, relX + 8, relY + 72, 0, this.f_97727_, 16, 16);
            }

            if (lggEntity.hasWeapon()) {
                m_93228_(matrixStack, relX + 80, relY + 72, 16, this.f_97727_, 16, 16);
            }

            // Cleared before the m_169394_ calls, each time this method runs. The lambdas capture
            // the relX and relY computed in the current call.
            this.f_169369_.clear();
            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                // Heart container for the health row
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                // Health row icon at (155,31), scaled from a 9x9 cell of the 256x256 icon sheet to
                // 12x12. The next lambda draws a second cell at the same spot over it.
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + yOffset, size, size, 16f, 0f, 9, 9, 256, 256);
            });
            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                // Heart drawn over the container in the health row
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + yOffset, size, size, 52f, 0f, 9, 9, 256, 256);
            });
            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                // Icon for the defense row
                RenderSystem.m_157456_(0, ICONS_TEXTURE);
                // Defense icon one 13 px row lower, at y 44. The damage icon below sits at y 57,
                // matching the hover boxes in m_7025_.
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + imgYPos + yOffset, size, size, 43f, 9f, 9, 9, 256, 256);
            });
            this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                // Strength icon for the damage row
                RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                m_93160_(pPoseStack, relX + imgXPos, relY + imgYPos + imgYPos + imgYPos + yOffset, size, size, 0f, 0f, 18, 18, 18, 18);
            });
            // Starts at -1 so the first matching gem gets index 0. Each later gem gets the next
            // index and is placed 14 px further left: index 0 at x 154, 1 at 140, 2 at 126.
            int iconNumb = -1;
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_REGEN.get())){
                // Copied into a local because the lambda can only capture effectively final
                // values, and iconNumb keeps changing.
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, REGEN_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            // Regen in both crystal slots adds two icons. Speed and strength work the same way,
            // while swim speed and fire resistance add at most one icon between them both slots.
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_REGEN.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, REGEN_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SPEED.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, SPEED_TEXTURE);
                    // Speed icons are offset to x 153 instead of 154.
                    m_93160_(pPoseStack, relX + 153 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SPEED.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, SPEED_TEXTURE);
                    m_93160_(pPoseStack, relX + 153 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get()) || lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_SWIM_SPEED.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, SWIM_SPEED_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get()) || lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_FIRE_RESISTANCE.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, FIRE_RES_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL).m_150930_(Registration.LGG_GEM_STRENGTH.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }
            if(lggEntity.getItem(LGGEntity.SLOT_CRYSTAL_2).m_150930_(Registration.LGG_GEM_STRENGTH.get())){
                int finalIconNumb = ++iconNumb;
                this.m_169394_((pPoseStack, pMouseX, pMouseY, pPartialTick) -> {
                    RenderSystem.m_157456_(0, DAMAGE_TEXTURE);
                    m_93160_(pPoseStack, relX + 154 + finalIconNumb * -14, relY + 14, sizeIcons, sizeIcons, 0f, 0f, 18, 18, 18, 18);
                });
            }

            // Render the golem preview without its name tag or shoulder weapon animation
            lggEntity.setDisplayName(false);
            lggEntity.setAnimateShoulderWeapon(false);
            // Preview of the golem at size 19, anchored at (52,78) inside the panel. The last two
            // arguments are the cursor's offset from (leftPos+52, topPos+55).
            InventoryScreen.m_98850_(this.f_97735_ + 52, this.f_97736_ + 78 , 19, this.f_97735_ + 52 - mouseX, (this.f_97736_ + 85 - 30) - mouseY, lggEntity);
        }

    }

    /**
     * Restores the name tag and shoulder animation switched off in m_7286_, so the golem in
     * the world shows them again. Nothing is restored if the entity is null.
     */
    @Override
    public void m_7379_() {
        LGGEntity lggEntity = this.m_6262_().getEntity();
        if (lggEntity != null) {
            lggEntity.setDisplayName(true);
            lggEntity.setAnimateShoulderWeapon(true);
        }
        super.m_7379_();
    }

}
