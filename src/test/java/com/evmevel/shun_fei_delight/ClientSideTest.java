/*
 * Loads the mod on the client side once, then checks what the client produces for it by drawing
 * entities, items and blocks into RecordingBuffers and reading back the texture order, the highest
 * vertex and the vertex colours. Tooltips are checked by collecting their lines or their
 * translation keys and matching them against the loaded language. The draw and top helpers are
 * shared by the entity tests. Screen.shiftDown is static shared state that the last test changes
 * and sets back to false before its final check.
 */
package com.evmevel.shun_fei_delight;

import static com.evmevel.shun_fei_delight.EvmeVelDelightMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.RecordingBuffers;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.GameActions;
import net.minecraftforge.fml.loading.ModLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

/** What the client draws for the mod: its entities, its tints and its tooltips. */
class ClientSideTest {
    static {
        // This static block comes before the MC field in the source, so the client load has
        // finished before the Minecraft instance is fetched.
        ModLoader.load(Dist.CLIENT);
    }

    private static final Minecraft MC = Minecraft.m_91087_();

    /**
     * Each call starts with empty buffers and a fresh PoseStack, so no vertices or transforms
     * carry over from an earlier draw.
     */
    private static RecordingBuffers draw(Entity e) {
        RecordingBuffers out = new RecordingBuffers();
        MC.m_91290_().m_114384_(e, 0, 0, 0, 0, 0, new PoseStack(), out, 15728880);
        return out;
    }

    /**
     * The model's height is the largest y over every recorded vertex; if nothing was drawn,
     * orElseThrow fails the test instead of returning a made-up height.
     */
    private static double top(RecordingBuffers b) { return b.all().stream().mapToDouble(v -> v.pos().y).max().orElseThrow(); }

    /**
     * Builds a texture location under the mod's namespace; for example, mod("entity/fei_ge") gives
     * "shun_fei_delight:textures/entity/fei_ge.png".
     */
    private static String mod(String path) { return "shun_fei_delight:textures/" + path + ".png"; }

    private static String mc(String path) { return "minecraft:textures/" + path + ".png"; }

    /**
     * The textures are listed in the order the renderer binds them, and top is the expected
     * highest vertex y in blocks.
     */
    private record Drawn(List<String> textures, double top) {}

    @Test
    void everyEntityTypeIsDrawnWithItsModelTextureAndScale() {
        String skeletonHorse = mc("entity/horse/horse_skeleton");
        // Heights that scale a shared base are written as products, for example FEI_BA at 2.0322 ×
        // 1.5 ≈ 3.048 and GIANT_THROWN_AXE at 5 × √0.5 ≈ 3.536.
        Map<EntityType<?>, Drawn> expected = Map.ofEntries(
                Map.entry(FEI_GE.get(), new Drawn(List.of(mod("entity/fei_ge")), 2.0322)),
                Map.entry(YI_GAN_FEI_GE.get(), new Drawn(List.of(mod("entity/yi_gan_fei_ge")), 2.0322)),
                Map.entry(AO_DE_SAI_FEI_GE.get(), new Drawn(List.of(mod("entity/ao_de_sai_fei_ge")), 2.0322)),
                Map.entry(FEI_BA.get(), new Drawn(List.of(mod("entity/fei_ba")), 2.0322 * 1.5)),
                Map.entry(KUAI_SANG_TI.get(), new Drawn(List.of(mc("entity/zombie/zombie"), mc("models/armor/leather_layer_1"), mc("models/armor/leather_layer_2")), 2.0947)),
                Map.entry(JIU_SHUN_SHU.get(), new Drawn(List.of(mod("entity/jiu_shun_shu")), 1.5953)),
                Map.entry(FEI_MA_HORSE.get(), new Drawn(List.of(skeletonHorse), 2.0026)),
                Map.entry(FEI_MA_WRAITH.get(), new Drawn(List.of(skeletonHorse), 2.0026)),
                Map.entry(JUE_XING_FEI_MA.get(), new Drawn(List.of(mc("entity/horse/horse_white")), 2.0026 * 2)),
                Map.entry(SHI_SI_DE_LAI_WEN.get(), new Drawn(List.of(mod("entity/shi_si_de_lai_wen"), mc("item/iron_axe")), 2.0322 * 2)),
                Map.entry(KAI_YIN.get(), new Drawn(List.of(mod("entity/kai_yin"), mod("item/dark_scythe")), 2.0322 * 1.2)),
                Map.entry(XIAO_AI.get(), new Drawn(List.of(mod("entity/xiao_ai")), 1.7198)),
                Map.entry(SHIBA_LION.get(), new Drawn(List.of(mod("entity/shiba_lion")), 2.126)),
                Map.entry(FEI_MEN_EXTRACT_PROJECTILE.get(), new Drawn(List.of(mod("item/fei_men_extract")), 0.75)),
                Map.entry(MUD_BOTTLE_PROJECTILE.get(), new Drawn(List.of(mod("item/mud_bottle")), 0.375)),
                Map.entry(YI_GAN_VIAL_PROJECTILE.get(), new Drawn(List.of(mod("item/corpse_yi_gan_vial")), 0.5)),
                Map.entry(FEI_MA_SHA_BULLET.get(), new Drawn(List.of(mc("block/sand")), 0.5)),
                Map.entry(FEI_FENG_SHA_PROJECTILE.get(), new Drawn(List.of(mc("block/sand")), 0.4)),
                Map.entry(THROWN_AXE.get(), new Drawn(List.of(mc("item/iron_axe")), Math.sqrt(0.5))),
                Map.entry(GIANT_THROWN_AXE.get(), new Drawn(List.of(mc("item/iron_axe")), 5 * Math.sqrt(0.5))),
                Map.entry(FEI_MEN_BLACK_HOLE.get(), new Drawn(List.of(mod("entity/fei_men_black_hole")), 1.0)));
        // The map has 21 entries, so this count ties the map to the registry; a newly registered
        // type would otherwise reach expected.get as null and fail with no clear message.
        assertEquals(21, ENTITIES.getEntries().size());
        for (RegistryObject<EntityType<?>> type : ENTITIES.getEntries()) {
            RecordingBuffers b = draw(type.get().m_20615_(GameActions.overworld()));
            Drawn want = expected.get(type.get());
            // The texture lists are compared in order, so an entity that draws an extra layer,
            // such as an armour layer or a held item, must bind it in the listed place.
            assertEquals(want.textures(), b.textures(), type.getId().toString());
            // A 1e-3 tolerance absorbs rounding in the model's vertex positions while still
            // catching a wrong scale.
            assertEquals(want.top(), top(b), 1e-3, type.getId().toString());
        }
    }

    @Test
    void axesSpinWithTheirAgeAndTheHoleGrowsAsItExpands() {
        ThrownAxeProjectile axe = THROWN_AXE.get().m_20615_(GameActions.overworld());
        // Positions are copied into Vec3 values so that the two snapshots can be compared by
        // value.
        List<Vec3> at0 = draw(axe).all().stream().map(v -> new Vec3(v.pos().x, v.pos().y, v.pos().z)).toList();
        // Only the age field changes between the two draws, so any change in the vertices comes
        // from age alone.
        axe.f_19797_ = 6;
        List<Vec3> at6 = draw(axe).all().stream().map(v -> new Vec3(v.pos().x, v.pos().y, v.pos().z)).toList();
        assertNotEquals(at0, at6);
        // The first vertex keeps its distance from the origin, so the axe has turned about its
        // centre rather than moved.
        assertEquals(at0.get(0).m_82553_(), at6.get(0).m_82553_(), 1e-5, "turned, not moved");

        ServerPlayer p = Game.player();
        FeiMenBlackHoleEntity hole = FEI_MEN_BLACK_HOLE.get().m_20615_(GameActions.overworld());
        hole.m_6034_(p.m_20185_() + 5, 3, p.m_20189_());
        GameActions.overworld().m_7967_(hole);
        hole.launch(p, new Vec3(0, -1, 0), false);
        // Waits at most 100 ticks for the hole to expand, so a hole that never expands fails below
        // instead of hanging the test.
        for (int i = 0; i < 100 && !hole.isExpanded(); i++) GameActions.tick(1);
        assertTrue(hole.isExpanded());
        GameActions.tick(80);
        // The expected height rises linearly with expansion progress; for example, progress 0.5
        // gives 1 + 3 × 0.5 = 2.5.
        assertEquals(1 + 3 * hole.getExpandedProgress(), top(draw(hole)), 1e-4);
        assertTrue(hole.getExpandedProgress() > 0.4);
    }

    @Test
    void jueXingFeiMaTurnsItsHeadAndKuaiSangTiIsDrawnDark() {
        JueXingFeiMa feiMa = JUE_XING_FEI_MA.get().m_20615_(GameActions.overworld());
        List<RecordingBuffers.Vertex> ahead = draw(feiMa).all();
        feiMa.m_146922_(60); // the head 60 degrees off the body
        assertNotEquals(ahead, draw(feiMa).all(), "posed as a horse is");

        // Both entities are drawn into one batch so that the darkening can be shown to reach only
        // the entity drawn second.
        RecordingBuffers batch = new RecordingBuffers();
        MC.m_91290_().m_114384_(FEI_GE.get().m_20615_(GameActions.overworld()), 0, 0, 0, 0, 0, new PoseStack(), batch, 15728880);
        // This count marks the boundary between the FEI_GE vertices and the KUAI_SANG_TI vertices
        // in the shared batch.
        int before = batch.all().size();
        MC.m_91290_().m_114384_(KUAI_SANG_TI.get().m_20615_(GameActions.overworld()), 0, 0, 0, 0, 0, new PoseStack(), batch, 15728880);
        batch.m_109911_(); // as the level renderer ends the batch after its entities
        List<Integer> colours = batch.all().stream().map(RecordingBuffers.Vertex::color).toList();
        // -1 is 0xFFFFFFFF, an untouched white vertex.
        assertTrue(colours.subList(0, before).stream().allMatch(c -> c == -1), "what came before keeps its colour");
        // A fifth of full red is 0xFF / 5 = 51 = 0x33, so each darkened vertex must have a red
        // channel of at most that value.
        assertTrue(colours.subList(before, colours.size()).stream().allMatch(c -> (c >> 16 & 0xFF) <= 0x33), "a fifth of its colour");
    }

    @Test
    void itemAndBlockTintsComeFromTheColourTables() {
        // The map keys are ARGB colours, and every item listed under a key must render with that
        // colour.
        Map<Integer, List<RegistryObject<Item>>> tints = Map.of(
                0xFF8B4513, List.of(CONCENTRATED_SHUN_FEI_PELLET, CONCENTRATED_SHUN_FEI_INGOT, FEI_MEN_STEW, SHUN_FEI_HELMET, SHUN_FEI_CHESTPLATE, SHUN_FEI_LEGGINGS, SHUN_FEI_BOOTS,
                        SHUN_FEI_SWORD, SHUN_FEI_PICKAXE, SHUN_FEI_AXE, SHUN_FEI_SHOVEL, SHUN_FEI_HOE, FEI_GE_SPAWN_EGG, JIU_SHUN_SHU_SPAWN_EGG),
                0xFFD0D0D0, List.of(SAI_YOU_DUMPLING, SAI_YOU_BREAD),
                0xFF1B5E3A, List.of(RAW_HEI_BI, HEI_BI_INGOT, HEI_BI_NUGGET),
                0xFF00E68A, List.of(BIXI, BIXI_NUGGET, BIXI_BLOCK_ITEM, BIXI_SWORD, BIXI_PICKAXE, BIXI_AXE, BIXI_SHOVEL, BIXI_HOE, BIXI_APPLE, BIXI_CARROT));
        tints.forEach((colour, items) -> items.forEach(item -> {
            RecordingBuffers b = new RecordingBuffers();
            MC.m_91291_().m_269128_(new ItemStack(item.get()), ItemDisplayContext.GUI, 15728880, 0, new PoseStack(), b, null, 0);
            // Only the first vertex is read, so this checks the tint on the first layer drawn.
            assertEquals(colour, b.all().get(0).color(), item.getId().toString());
        }));
        RecordingBuffers plain = new RecordingBuffers();
        MC.m_91291_().m_269128_(new ItemStack(FEI_MA_ROU.get()), ItemDisplayContext.GUI, 15728880, 0, new PoseStack(), plain, null, 0);
        // FEI_MA_ROU has no tint, which shows that the colour tables above do not tint every mod
        // item.
        assertEquals(0xFFFFFFFF, plain.all().get(0).color(), "untinted");

        RecordingBuffers block = new RecordingBuffers();
        MC.m_91289_().m_110912_(BIXI_BLOCK.get().m_49966_(), new PoseStack(), block, 15728880, 0);
        // Unlike the items, the placed block is checked on every vertex.
        assertTrue(block.all().stream().allMatch(v -> v.color() == 0xFF00E68A));
    }

    private static String lang(String key) {
        // Asserting that the key exists first makes a missing key fail with its own name, rather
        // than comparing against whatever text the lookup would return.
        assertTrue(Language.m_128107_().m_6722_(key), key);
        return Language.m_128107_().m_6834_(key);
    }

    @Test
    void tooltipHandlerAddsItsLinesFromTheLangFile() {
        ServerPlayer p = Game.player();
        Map<RegistryObject<Item>, List<String>> extra = Map.of(
                FEI_BA_FEN_QIAN, List.of("fei_ba_fen_qian"),
                DUAN_SHI_XIONG_ROCKET, List.of("duan_shi_xiong_rocket", "duan_shi_xiong_rocket.detail"),
                FEI_MEN_EXTRACT, List.of("fei_men_extract", "fei_men_extract.detail"),
                FEI_BA_TOMATO, List.of("fei_ba_tomato"),
                FU_CARD_BU_YAO_LIAN, List.of("fu_card_bu_yao_lian"));
        // The mod's lines are expected at the end of the tooltip, so only that many trailing lines
        // are compared, in order.
        extra.forEach((item, keys) -> {
            List<String> lines = GameActions.tooltip(new ItemStack(item.get()), p).stream().map(Component::getString).toList();
            List<String> want = keys.stream().map(k -> lang("tooltip.shun_fei_delight." + k)).toList();
            assertEquals(want, lines.subList(lines.size() - want.size(), lines.size()), item.getId().toString());
        });
        // A vanilla item gets a single line, which shows that the handler adds nothing outside the
        // mod's items.
        assertEquals(1, GameActions.tooltip(new ItemStack(Items.f_42410_), p).size(), "vanilla items get nothing");
    }

    /**
     * Collects every translation key in a component tree: the component's own key, any keys nested
     * in its arguments, then any keys in its sibling components. A value that is not a
     * MutableComponent, such as a plain string argument, is skipped.
     */
    private static void keys(Object c, Set<String> out) {
        if (!(c instanceof MutableComponent m)) return;
        if (m.key() != null) out.add(m.key());
        if (m.args() != null) for (Object a : m.args()) keys(a, out);
        for (Component s : m.m_7360_()) keys(s, out);
    }

    @Test
    void everyItemsTooltipResolvesThroughTheLangFile() {
        ServerPlayer p = Game.player();
        Set<String> missing = new TreeSet<>();
        List<Item> items = new ArrayList<>();
        ITEMS.getEntries().forEach(i -> items.add(i.get()));
        // Each item's tooltip is built with Shift both up and down, so keys shown in only one of
        // those states are still collected.
        for (boolean shift : new boolean[]{false, true}) {
            Screen.shiftDown = shift;
            for (Item item : items) for (Component line : GameActions.tooltip(new ItemStack(item), p)) keys(line, missing);
        }
        // Each potion is checked on the first line of its bottle's tooltip.
        for (RegistryObject<Potion> potion : List.of(YI_GAN_POTION, YI_GAN_POTION_LONG, YI_GAN_POTION_STRONG))
            keys(GameActions.tooltip(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), potion.get()), p).get(0), missing);
        // Sets the static Shift state back to false so that later tooltip calls see Shift
        // released.
        Screen.shiftDown = false;
        // What remains after this is the set of keys the language cannot resolve; the TreeSet
        // lists them sorted in the failure message.
        missing.removeIf(Language.m_128107_()::m_6722_);
        assertEquals(Set.of(), missing);
    }
}
