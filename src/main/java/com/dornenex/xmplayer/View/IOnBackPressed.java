package com.dornenex.xmplayer.View;

/**
 * A fragment that answers Back itself: it returns true when it has handled the press.
 */
public interface IOnBackPressed {
    boolean onBackPressed();
}
