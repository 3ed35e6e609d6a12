// Stand-in for Sophisticated Core's UpgradeGroup.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public class UpgradeGroup {
}
