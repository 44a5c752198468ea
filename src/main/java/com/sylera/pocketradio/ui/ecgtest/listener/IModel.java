/*
 * Empty interface; implementing it adds no methods to provide.
 */
package com.sylera.pocketradio.ui.ecgtest.listener;

public interface IModel {
}
