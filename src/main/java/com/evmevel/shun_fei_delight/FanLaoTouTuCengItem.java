/*
 * Reverse-curse item that gives curse index 2 to ReverseCurseItem.
 */
package com.evmevel.shun_fei_delight;

/** 反老头涂层. */
public class FanLaoTouTuCengItem extends ReverseCurseItem {
    @Override protected int curseIndex() { return 2; }
}
