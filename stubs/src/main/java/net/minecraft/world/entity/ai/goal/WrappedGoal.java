package net.minecraft.world.entity.ai.goal;

// Stand-in of WrappedGoal (Minecraft 1.18.2): a goal in a GoalSelector with its priority and whether it runs.
public class WrappedGoal {
    final int priority;
    final Goal f_25994_; // goal
    boolean running;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.f_25994_ = goal;
    }
}
