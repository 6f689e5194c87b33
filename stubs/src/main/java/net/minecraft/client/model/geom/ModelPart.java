// Stand-in for Minecraft's ModelPart: boxes and child parts with a pose; rendering emits each box's quads through the pose stack.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ModelPart {
    public static final class Cube {
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(float x, float y, float z, float w, float h, float d, float grow) {
            minX = x - grow; minY = y - grow; minZ = z - grow; maxX = x + w + grow; maxY = y + h + grow; maxZ = z + d + grow;
        }

        /** compile: the six faces, each a quad of four vertices, in block units (1/16 of the model's pixels). */
        public void m_171332_(PoseStack.Pose pose, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) {
            float[][] c = {{minX, minY, minZ}, {maxX, minY, minZ}, {maxX, maxY, minZ}, {minX, maxY, minZ}, {minX, minY, maxZ}, {maxX, minY, maxZ}, {maxX, maxY, maxZ}, {minX, maxY, maxZ}};
            int[][] faces = {{4, 5, 1, 0}, {3, 2, 6, 7}, {0, 1, 2, 3}, {5, 4, 7, 6}, {4, 0, 3, 7}, {1, 5, 6, 2}};
            float[][] normals = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};
            Matrix4f m = pose.m_252922_();
            Matrix3f n = pose.m_252943_();
            for (int f = 0; f < 6; f++)
                for (int i : faces[f]) {
                    // Every vertex gets UV (0, 0), so no texture is mapped across the face, while
                    // Minecraft's cubes carry per-face texture coordinates from the part's texOffs
                    // and the layer's texture size.
                    out.m_252986_(m, c[i][0] / 16f, c[i][1] / 16f, c[i][2] / 16f).m_85950_(r, g, b, a).m_7421_(0, 0).m_86008_(overlay).m_85969_(light);
                    out.m_252939_(n, normals[f][0], normals[f][1], normals[f][2]).m_5752_();
                }
        }
    }

    public float f_104200_, f_104201_, f_104202_; // x, y, z
    public float f_104203_, f_104204_, f_104205_; // xRot, yRot, zRot
    public boolean f_104207_ = true; // visible
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    public ModelPart m_171324_(String name) { // getChild
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }
    public boolean m_233562_(String name) { return children.containsKey(name); } // hasChild
    public Map<String, ModelPart> children() { return children; }
    public void m_171327_(float x, float y, float z) { f_104200_ = x; f_104201_ = y; f_104202_ = z; } // setPos
    public void m_171322_(PartPose p) { f_104200_ = p.f_171405_; f_104201_ = p.f_171406_; f_104202_ = p.f_171407_; f_104203_ = p.f_171408_; f_104204_ = p.f_171409_; f_104205_ = p.f_171410_; } // loadPose

    public void m_104299_(PoseStack ps) { // translateAndRotate
        ps.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) ps.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
    }

    public void m_104301_(PoseStack ps, VertexConsumer out, int light, int overlay) { m_104306_(ps, out, light, overlay, 1, 1, 1, 1); } // render
    public void m_104306_(PoseStack ps, VertexConsumer out, int light, int overlay, float r, float g, float b, float a) { // render(colour)
        if (!f_104207_) return;
        ps.m_85836_();
        m_104299_(ps);
        for (Cube c : cubes) c.m_171332_(ps.m_85850_(), out, light, overlay, r, g, b, a);
        for (ModelPart child : children.values()) child.m_104306_(ps, out, light, overlay, r, g, b, a);
        ps.m_85849_();
    }
}
