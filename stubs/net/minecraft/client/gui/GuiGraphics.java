// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Records each draw as a line of text instead of rendering it. */
public class GuiGraphics {
    private final int width;
    private final int height;
    public final List<String> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public void flush() {}

    public void setColor(float red, float green, float blue, float alpha) {
        drawn.add("color " + red + " " + green + " " + blue + " " + alpha);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        // The game draws the texture region; this stub only records the texture, position and
        // size, and ignores the uv and texture-size arguments.
        drawn.add("blit " + texture + " " + x + " " + y + " " + width + " " + height);
    }

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        drawn.add("fill " + minX + " " + minY + " " + maxX + " " + maxY + " " + Integer.toHexString(color));
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        drawn.add("text " + text.getString() + " " + x + " " + y + " " + Integer.toHexString(color));
        return x + font.width(text);
    }
}
