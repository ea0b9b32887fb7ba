// Stand-in for the player library (com.bytedance.playerkit): plays nothing, moves a clock.
package com.bytedance.playerkit.player;

public class PlayerException extends Exception {
    private final int mCode;

    public PlayerException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return "PlayerException{code=" + mCode + ", message=" + getMessage() + "}";
    }
}
