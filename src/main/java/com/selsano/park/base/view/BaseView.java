/*
 * Dialog show and dismiss calls a presenter makes on its view; dismissal carries a message.
 */
package com.selsano.park.base.view;

public interface BaseView {

    void showDialog();

    void dismissDialog(String msg);
}
