// Stand-in for Sophisticated Core's ButtonDefinitions: what a toggle button shows for each state.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

public final class ButtonDefinitions {
    public static final Toggle UPGRADE_SWITCH = new Toggle("On", "Off");

    public record Toggle(String onText, String offText) {
    }
}
