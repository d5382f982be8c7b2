/*
 * Stand-in for com.lihang.ShadowLayout (no registry here serves it): a plain FrameLayout that
 * lays out and clicks like the original, without drawing a shadow.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
  public ShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
