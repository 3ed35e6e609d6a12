// Stand-in for Sophisticated Core's StorageScreenBase.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class StorageScreenBase<S> extends Screen {
}
