// Stand-in for Ars Nouveau's ISourceTile: something that stores Source.
package com.hollingsworth.arsnouveau.api.source;

public interface ISourceTile {
    int getTransferRate();

    boolean canAcceptSource();

    default boolean canProvideSource() {
        return getSource() > 0;
    }

    int getSource();

    int getMaxSource();

    int setSource(int source);

    int addSource(int source);

    int removeSource(int source);
}
