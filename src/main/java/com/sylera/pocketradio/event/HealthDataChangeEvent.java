/*
 * Empty class with no fields, so an instance carries nothing but its type.
 */
package com.sylera.pocketradio.event;

public class HealthDataChangeEvent {

}
