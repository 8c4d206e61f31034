// Stand-in for the game (Minecraft 1.21.1): only what the mod calls.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(null);

    public boolean is(Item other) {
        return item == other;
    }
}
