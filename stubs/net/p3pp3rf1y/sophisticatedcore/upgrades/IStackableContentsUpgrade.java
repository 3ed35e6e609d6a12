// Stand-in for Sophisticated Core's IStackableContentsUpgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public interface IStackableContentsUpgrade {
    int getMinimumMultiplierRequired();
}
