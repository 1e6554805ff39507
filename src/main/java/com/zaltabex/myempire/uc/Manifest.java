package com.zaltabex.myempire.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * The name is prefixed with this app's package, so it changes whenever the package name
     * changes.
     */
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.zaltabex.myempire.uc.permission.JPUSH_MESSAGE";
    }
}
