// Stand-in for Minecraft's CompoundTag: named int and boolean values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        // Unlike Minecraft, getInt of a true boolean gives 0 here, not 1.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }
}
