/*
 * Immutable value holding sign-in progress: whether today is signed, the streak length, the total
 * days and a round day, with value equality over all four fields.
 */
package com.telrelin.toolbox.compose;

public final class SigninState {
    public final int roundDay;
    public final int streakDays;
    public final boolean todaySigned;
    public final int totalDays;

    public SigninState() {
        // The default state has all three counts at 0 and todaySigned false.
        this(0,0,0,false);
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with the multiplier 31. Equal instances hash alike because
        // equals compares exactly these four fields.
        return Integer.hashCode(this.roundDay) + ((((Boolean.hashCode(this.todaySigned) * 31) + Integer.hashCode(this.streakDays)) * 31 + Integer.hashCode(this.totalDays)) * 31);
    }

    /**
     * Parameter order is streakDays, totalDays, roundDay, todaySigned, which differs from the
     * field order in toString.
     */
    public SigninState(int streakDays, int totalDays, int roundDay, boolean todaySigned) {
        this.todaySigned = todaySigned;
        this.streakDays = streakDays;
        this.totalDays = totalDays;
        this.roundDay = roundDay;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SigninState)) {
            return false;
        }
        SigninState signinState = (SigninState) obj;
        if (this.todaySigned != signinState.todaySigned) {
            return false;
        }
        if (this.streakDays != signinState.streakDays) {
            return false;
        }
        if (this.totalDays != signinState.totalDays) {
            return false;
        }
        return this.roundDay == signinState.roundDay;
    }

    @Override
    public final String toString() {
        return "SigninState(todaySigned=" + this.todaySigned + ", streakDays=" + this.streakDays + ", totalDays=" + this.totalDays + ", roundDay=" + this.roundDay + ")";
    }
}
