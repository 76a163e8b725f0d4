// Thirst Was Taken replacement.
package dev.ghen.thirst.foundation.common.capability;

public class PlayerThirst implements IThirst {
    public int thirst = 20;
    public int quenched;
    public float exhaustion;

    public void setThirst(int thirst) { this.thirst = thirst; }

    public void setQuenched(int quenched) { this.quenched = quenched; }

    public void setExhaustion(float exhaustion) { this.exhaustion = exhaustion; }
}
