// Stand-in for Ars Nouveau's ISpecialSourceProvider: a Source store that is not a block of its own.
package com.hollingsworth.arsnouveau.api.source;

import net.minecraft.core.BlockPos;

public interface ISpecialSourceProvider {
    ISourceTile getSource();

    boolean isValid();

    BlockPos getCurrentPos();
}
