// Stand-in for Minecraft's Font: most characters are 6 pixels wide, a few narrower.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        return text.chars().map(Font::charWidth).sum();
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        int end = 0;
        for (int width = 0; end < text.length() && (width += charWidth(text.charAt(end))) <= maxWidth; end++) {
        }
        return text.substring(0, end);
    }

    private static int charWidth(int character) {
        return "i.,:;!|'".indexOf(character) >= 0 ? 2 : "lt I[]".indexOf(character) >= 0 ? 4 : 6;
    }
}
