// Stand-in for Sophisticated Core's FilterLogicControlBase: only the match buttons a filter control may show.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public final class FilterLogicControlBase {
    public enum MatchButton {
    }
}
