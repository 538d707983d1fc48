/*
 * Marker view type that adds nothing beyond the dialog calls.
 */
package com.selsano.park.base.view;

public interface IEmptyView extends BaseView {
}
