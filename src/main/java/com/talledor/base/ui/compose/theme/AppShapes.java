/*
 * Builds the app's shape set once per instance from fixed sizes and exposes some of the shapes
 * through getters. Most shapes come from g_2.c with a single value. bottomSheetShape instead uses
 * g_2.e with 24 in its first two positions and 0 in the next two.
 */
package com.talledor.base.ui.compose.theme;

import androidx.compose.material.y1_2;

import i0.i_2;

import w.f_2;
import w.g_2;

public final class AppShapes {
    private final f_2 bottomSheetShape;
    private final f_2 smallShape;
    private final f_2 mediumShape;
    private final f_2 cardShape;
    private final f_2 dialogShape;
    private final f_2 chipShape;
    private final f_2 tinyShape;

    public final y1_2 getMaterialShapes() {
        return materialShapes;
    }

    private final y1_2 materialShapes;

    public AppShapes() {
        this.bottomSheetShape = g_2.e(i_2.p(24), i_2.p(24), 0.0F, 0.0F, 12, null);
        this.smallShape = g_2.c(l3.a_2.a.c().a());
        this.mediumShape = g_2.c(i_2.p(16));
        this.cardShape = g_2.c(i_2.p(16));
        this.dialogShape = g_2.c(i_2.p(12));
        this.chipShape = g_2.c(i_2.p(8));
        this.tinyShape = g_2.c(i_2.p(2));
        // Reuses the smallShape and mediumShape objects and adds a third built from 24, so this
        // line must stay after those two assignments.
        this.materialShapes = new y1_2(this.smallShape, this.mediumShape, g_2.c(i_2.p(24)));
    }

    public final f_2 getSmallShape() {
        return smallShape;
    }

    public final f_2 getCardShape() {
        return cardShape;
    }

    public final f_2 getChipShape() {
        return chipShape;
    }
}
