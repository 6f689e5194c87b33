// Stand-in for Minecraft's EntityRendererProvider: makes a renderer from the client's context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context ctx); // create

    class Context {
        private final EntityRenderDispatcher dispatcher;
        private final ItemRenderer itemRenderer;
        private final BlockRenderDispatcher blockRenderer;
        private final ItemInHandRenderer itemInHandRenderer;
        private final EntityModelSet models;
        /**
         * Each context makes its own ModelManager, where Minecraft's context hands out the
         * client's one.
         */
        private final ModelManager modelManager = new ModelManager();

        public Context(EntityRenderDispatcher dispatcher, ItemRenderer itemRenderer, BlockRenderDispatcher blockRenderer, EntityModelSet models) {
            this.dispatcher = dispatcher; this.itemRenderer = itemRenderer; this.blockRenderer = blockRenderer; this.models = models;
            // Built here from the item renderer, while Minecraft's context is given the client's
            // existing item-in-hand renderer.
            itemInHandRenderer = new ItemInHandRenderer(itemRenderer);
        }

        public EntityRenderDispatcher m_174022_() { return dispatcher; } // getEntityRenderDispatcher
        public ItemRenderer m_174025_() { return itemRenderer; } // getItemRenderer
        public BlockRenderDispatcher m_234597_() { return blockRenderer; } // getBlockRenderDispatcher
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; } // getItemInHandRenderer
        public ModelManager m_266367_() { return modelManager; } // getModelManager
        public ModelPart m_174023_(ModelLayerLocation loc) { return models.m_171103_(loc); } // bakeLayer
    }
}
