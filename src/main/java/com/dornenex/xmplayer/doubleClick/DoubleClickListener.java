/*
 * Callbacks that Doubleclick fires once per click sequence, for a single or a double click.
 */
package com.dornenex.xmplayer.doubleClick;

import android.view.View;

public interface DoubleClickListener {
        public void onSingleClick(final View v);
        public void onDoubleClick(final View v);
    }
