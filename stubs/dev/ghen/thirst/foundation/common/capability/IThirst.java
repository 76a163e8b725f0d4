// Thirst Was Taken replacement.
package dev.ghen.thirst.foundation.common.capability;

public interface IThirst {
    void setThirst(int thirst);

    void setQuenched(int quenched);

    void setExhaustion(float exhaustion);
}
