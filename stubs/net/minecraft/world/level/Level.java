// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Blocks (air, water, solid) in loaded chunks, game time and living entities. */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));

    public enum Block { AIR, WATER, SOLID }

    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, Block> blocks = new HashMap<>();
    private final Set<List<Integer>> chunks = new HashSet<>();
    public final List<LivingEntity> entities = new ArrayList<>();
    public long gameTime;

    public Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public long getGameTime() {
        return gameTime;
    }

    /** Sets every block of the box and loads the chunks it touches. */
    public void fill(BlockPos from, BlockPos to, Block block) {
        for (int x = from.x(); x <= to.x(); x++)
            for (int y = from.y(); y <= to.y(); y++)
                for (int z = from.z(); z <= to.z(); z++) {
                    var pos = new BlockPos(x, y, z);
                    blocks.put(pos, block);
                    chunks.add(chunk(pos));
                }
    }

    public void unload(BlockPos pos) {
        chunks.remove(chunk(pos));
    }

    private static List<Integer> chunk(BlockPos pos) {
        return List.of(pos.x() >> 4, pos.z() >> 4);
    }

    public boolean hasChunkAt(BlockPos pos) {
        return chunks.contains(chunk(pos));
    }

    private Block block(BlockPos pos) {
        return blocks.getOrDefault(pos, Block.AIR);
    }

    public FluidState getFluidState(BlockPos pos) {
        return new FluidState(block(pos) == Block.WATER);
    }

    /** Walks the segment in sixteenth-block steps; the first solid block is a hit. */
    public HitResult clip(ClipContext context) {
        // This samples points a sixteenth of a block apart and counts any solid block as a full
        // cube, ignoring the context's block, fluid and collision settings, while the game visits
        // each block the segment crosses and tests its shape.
        int steps = (int) Math.ceil(context.from().distanceTo(context.to()) * 16);
        for (int i = 0; i <= steps; i++) {
            var point = context.from().lerp(context.to(), steps == 0 ? 0 : (double) i / steps);
            if (block(BlockPos.containing(point)) == Block.SOLID) return new HitResult(HitResult.Type.BLOCK, point);
        }
        return new HitResult(HitResult.Type.MISS, context.to());
    }

    public <T extends LivingEntity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        // An entity matches on its position point only, where the game tests its bounding box
        // against the box.
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.position) && filter.test(entity)).toList();
    }
}
