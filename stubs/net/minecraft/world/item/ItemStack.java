// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    private final String tag;
    private final int maxDamage;
    private int damageValue;

    public ItemStack(String tag, int maxDamage, int damageValue) {
        this.tag = tag;
        this.maxDamage = maxDamage;
        this.damageValue = damageValue;
    }

    public boolean is(String tag) {
        return tag.equals(this.tag);
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getDamageValue() {
        return damageValue;
    }

    /**
     * Minecraft applies Unbreaking and breaks worn-out items; this only adds one.
     */
    public void hurt() {
        if (isDamageableItem()) {
            damageValue++;
        }
    }
}
