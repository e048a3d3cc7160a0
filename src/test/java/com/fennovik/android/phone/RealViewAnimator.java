package com.fennovik.android.phone;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The framework's ViewAnimator as it is: Robolectric's own shadow keeps a displayed-child index of its own
 * that addView pushes past the last page, so that a ViewFlipper (the stock detail's pages) shows none.
 * Named in robolectric.properties for every test and the start runner.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
