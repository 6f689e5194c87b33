// Part of the client stand-in: a batching buffer source whose consumers keep every vertex (position and colour), by render type, so a run can read what was drawn.
// At endBatch the vertices drawn since the last one take on the shader colour, as the game's batch does when it reaches the screen.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.joml.Vector3f;

public class RecordingBuffers extends MultiBufferSource.BufferSource {
    public record Vertex(Vector3f pos, int color) {}

    public final Map<RenderType, List<Vertex>> vertices = new LinkedHashMap<>();
    private final List<Map.Entry<List<Vertex>, Integer>> pending = new ArrayList<>(); // list and index of each vertex not yet sent

    @Override public VertexConsumer m_6299_(RenderType type) {
        List<Vertex> out = vertices.computeIfAbsent(type, t -> new ArrayList<>());
        return new VertexConsumer() {
            private Vector3f pos;
            private int color = -1;
            @Override public VertexConsumer m_5483_(double x, double y, double z) { pos = new Vector3f((float) x, (float) y, (float) z); return this; }
            @Override public VertexConsumer m_6122_(int r, int g, int b, int a) { color = a << 24 | r << 16 | g << 8 | b; return this; }
            @Override public VertexConsumer m_7421_(float u, float v) { return this; }
            @Override public VertexConsumer m_7122_(int u, int v) { return this; }
            @Override public VertexConsumer m_7120_(int u, int v) { return this; }
            @Override public VertexConsumer m_5601_(float x, float y, float z) { return this; }
            @Override public void m_5752_() { out.add(new Vertex(pos, color)); pending.add(Map.entry(out, out.size() - 1)); color = -1; }
        };
    }

    @Override public void m_109911_() {
        float[] c = com.mojang.blaze3d.systems.RenderSystem.getShaderColor();
        for (Map.Entry<List<Vertex>, Integer> p : pending) {
            Vertex v = p.getKey().get(p.getValue());
            int argb = v.color();
            p.getKey().set(p.getValue(), new Vertex(v.pos(), (int) ((argb >>> 24) * c[3]) << 24 | (int) ((argb >> 16 & 0xFF) * c[0]) << 16
                    | (int) ((argb >> 8 & 0xFF) * c[1]) << 8 | (int) ((argb & 0xFF) * c[2])));
        }
        pending.clear();
    }

    /** The textures drawn with, in order. */
    public List<String> textures() { return vertices.keySet().stream().map(t -> String.valueOf(t.texture())).toList(); }
    public List<Vertex> all() { return vertices.values().stream().flatMap(List::stream).toList(); }
}
