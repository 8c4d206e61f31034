// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** Six pixels per character. */
public class Font {
    public int width(Component text) {
        return 6 * text.getString().length();
    }
}
