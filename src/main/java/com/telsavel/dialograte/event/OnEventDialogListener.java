/*
 * Declares four no-argument callbacks, one each for share, more, rate and late clicks.
 */
package com.telsavel.dialograte.event;

public interface OnEventDialogListener {

    void onClickShareListener();

    void onClickMoreListener();

    void onClickRateListener();

    void onClickLateListener();

}
