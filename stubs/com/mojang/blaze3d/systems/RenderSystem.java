// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package com.mojang.blaze3d.systems;

/** Keeps the blend and depth-test switches instead of setting them on a GPU. */
public final class RenderSystem {
    public static boolean blend;
    public static boolean depthTest = true;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {}

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }
}
