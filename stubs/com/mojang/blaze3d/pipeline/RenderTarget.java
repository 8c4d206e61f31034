// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package com.mojang.blaze3d.pipeline;

import java.util.ArrayList;
import java.util.List;

/** A frame buffer that records the post passes written to it. */
public class RenderTarget {
    public int width;
    public int height;
    public int filterMode = 9728;
    public final List<String> drawn = new ArrayList<>();

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setFilterMode(int filterMode) {
        this.filterMode = filterMode;
    }

    public void bindWrite(boolean setViewport) {}
}
