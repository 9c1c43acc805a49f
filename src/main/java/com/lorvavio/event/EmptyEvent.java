/*
 * Event type with no fields, so subscribers can tell it apart only by its class.
 */
package com.lorvavio.event;

public class EmptyEvent {
}
