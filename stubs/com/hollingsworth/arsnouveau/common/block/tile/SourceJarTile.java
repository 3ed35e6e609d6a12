// Stand-in for Ars Nouveau's source jar block entity: holds up to 10,000 Source.
package com.hollingsworth.arsnouveau.common.block.tile;

import com.hollingsworth.arsnouveau.api.source.ISourceTile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SourceJarTile extends BlockEntity implements ISourceTile {
    private static final int CAPACITY = 10000;

    private int source;

    public SourceJarTile(BlockPos pos) {
        super(pos);
    }

    @Override
    public int getTransferRate() {
        return CAPACITY;
    }

    @Override
    public boolean canAcceptSource() {
        return source < CAPACITY;
    }

    @Override
    public int getSource() {
        return source;
    }

    @Override
    public int getMaxSource() {
        return CAPACITY;
    }

    @Override
    public int setSource(int source) {
        // This stub only clamps, while Ars Nouveau's jar also calls updateBlock after each change.
        this.source = Math.clamp(source, 0, CAPACITY);
        return this.source;
    }

    @Override
    public int addSource(int source) {
        return setSource(this.source + source);
    }

    @Override
    public int removeSource(int source) {
        return setSource(this.source - source);
    }
}
