/*
 * A ReverseCurseItem that differs only by returning curse index 7.
 */
package com.evmevel.shun_fei_delight;

public class EvmeVelZhiBoOBSZhiNanItem extends ReverseCurseItem {
    @Override
    protected int curseIndex() {
        return 7;
    }
}
