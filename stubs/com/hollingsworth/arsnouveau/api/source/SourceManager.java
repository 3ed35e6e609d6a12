// Stand-in for Ars Nouveau's SourceManager: the providers of each level, from which machines take Source.
package com.hollingsworth.arsnouveau.api.source;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SourceManager {
    public static final SourceManager INSTANCE = new SourceManager();

    private final Map<Level, Set<ISpecialSourceProvider>> providers = new WeakHashMap<>();

    public void addInterface(Level level, ISpecialSourceProvider provider) {
        providers.computeIfAbsent(level, ignored -> new LinkedHashSet<>()).add(provider);
    }

    // Takes up to amount from the first valid provider within range that can give Source; returns what it took.
    public int takeSource(Level level, BlockPos pos, int range, int amount) {
        Set<ISpecialSourceProvider> present = providers.getOrDefault(level, new LinkedHashSet<>());
        present.removeIf(provider -> !provider.isValid());
        for (ISpecialSourceProvider provider : present) {
            BlockPos at = provider.getCurrentPos();
            long dx = at.getX() - pos.getX();
            long dy = at.getY() - pos.getY();
            long dz = at.getZ() - pos.getZ();
            ISourceTile tile = provider.getSource();
            if (dx * dx + dy * dy + dz * dz <= (long) range * range && tile.canProvideSource()) {
                int before = tile.getSource();
                tile.removeSource(amount);
                return before - tile.getSource();
            }
        }
        return 0;
    }
}
