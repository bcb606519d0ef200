/*
 * Single-method callback contract through which a caller asks an implementer to refresh its
 * indicator.
 */
package com.albetia.app.home.ui.adapter;

public interface IndicatorUpdator {
	public void updateIndicator();
}
