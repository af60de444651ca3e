package com.mojang.blaze3d.vertex;

// Stand-in of PoseStack (Minecraft 1.18.2): a stack of pose matrices, starting with the identity.

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        Matrix4f identity = new Matrix4f();
        identity.m_27624_();
        poseStack.add(new Pose(identity));
    }

    public void m_85837_(double x, double y, double z) { // translate
        m_85850_().pose.m_27644_(Matrix4f.m_27653_((float) x, (float) y, (float) z));
    }

    public void m_85841_(float x, float y, float z) { // scale
        m_85850_().pose.m_27644_(Matrix4f.m_27632_(x, y, z));
    }

    public void m_85845_(Quaternion rotation) { // mulPose
        m_85850_().pose.m_27646_(rotation);
    }

    public void m_85836_() { // pushPose
        poseStack.addLast(new Pose(new Matrix4f(m_85850_().pose)));
    }

    public void m_85849_() { // popPose
        poseStack.removeLast();
    }

    public Pose m_85850_() { // last
        return poseStack.getLast();
    }

    // Stand-in of PoseStack.Pose: the pose matrix (the normal matrix is not kept).
    public static final class Pose {
        final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() { // pose
            return pose;
        }
    }
}
