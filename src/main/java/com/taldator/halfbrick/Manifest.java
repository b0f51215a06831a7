package com.taldator.halfbrick;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.taldator.halfbrick.permission.C2D_MESSAGE";
    }
}
